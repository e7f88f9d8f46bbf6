/*
 * Drives every gitApi endpoint in one sequence against the AdsController that BackendTest starts.
 * It uses execute() rather than enqueue, so answers come back synchronously with no looper.
 * Registration returns the session id that each later request carries. The XML ads feed is read
 * last, with the other converter.
 */
package com.bravitix.yaari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravitix.yaari.request.ActivityStateEvent_HM;
import com.bravitix.yaari.request.AdvertClickedRequest;
import com.bravitix.yaari.request.CurrentLocationDump_HM;
import com.bravitix.yaari.request.DeviceRegistrationToken_HM;
import com.bravitix.yaari.request.NumberVerificationRequest_HM;
import com.bravitix.yaari.request.RegisterNumberIMSIPair_Request;
import com.bravitix.yaari.request.UpdateNameCNIC_RM;
import com.bravitix.yaari.request.UploadUserDeviceDetails_HM;
import com.bravitix.yaari.response.RegisterNumberIMSIPair_Response;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class BackendCallsTest extends BackendTest {

    /**
     * Built the same way as the app's calls, except the converter is a parameter: the JSON
     * endpoints need Gson and getData needs SimpleXml.
     */
    private static gitApi api(retrofit2.Converter.Factory converter) {
        return new Retrofit.Builder().baseUrl(Helper.BASE_URL).addConverterFactory(converter)
                .client(SUtils.getHttpClient()).build().create(gitApi.class);
    }

    @Test
    public void everyCallGetsItsParsedAnswerFromTheServerAtTheSetting() throws Exception {
        String json = Helper.contentType;
        gitApi api = api(GsonConverterFactory.create());
        assertTrue(api.numberVerification(json, new NumberVerificationRequest_HM("3001234567", "410"))
                .execute().body().isNumberVerificationRequestReceieved());
        // Registration sends the number with a leading 0, along with the code server.code gives
        // for the number verified just above.
        RegisterNumberIMSIPair_Response registered = api.registerNumberIMSIPair(json,
                new RegisterNumberIMSIPair_Request("03001234567", server.code("3001234567"), "410", "")).execute().body();
        assertEquals("100", registered.getResponseStatus());
        // The session id must be non-empty, because every following request sends it.
        assertFalse(registered.getSessionID().isEmpty());
        assertTrue(api.UpdateNameCNICRequest(json, new UpdateNameCNIC_RM("Ali", registered.getSessionID(), "19 – 25", "Male"))
                .execute().body().isNameCNICUpdated());
        assertEquals("100", api.advertClicked(json, new AdvertClickedRequest(31.5, 74.3, "20261216000000", "101", "11",
                registered.getSessionID())).execute().body().getResponseStatus());
        assertEquals("100", api.uploadUserDeviceDetails(json, new UploadUserDeviceDetails_HM(registered.getSessionID(),
                "board", "brand", "host", "maker", "model", "Android", "15", "35")).execute().body().getResponseStatus());
        assertEquals("100", api.deviceRegistraion(json, new DeviceRegistrationToken_HM("token", registered.getSessionID()))
                .execute().body().getResponseStatus());
        assertEquals("100", api.activityStateEvent(json, new ActivityStateEvent_HM(31.5, 74.3, "20261216000000", 101, 1,
                registered.getSessionID())).execute().body().getResponseStatus());
        // The location dump answers with the ads XML version, "3", which matches the AdVersion the
        // XML feed reports below.
        assertEquals("3", api.currentLocationDump(json, new CurrentLocationDump_HM(31.5, 74.3, "20261216000000",
                registered.getSessionID())).execute().body().getAdsXMLVersion());

        Ads ads = api(SimpleXmlConverterFactory.create()).getData().execute().body();
        assertEquals("3", ads.getAdVersion());
        // These are the feed's fixed contents: three frames, the second named "Cricket Bat", and
        // two action icons.
        assertEquals(3, ads.getAdVideo().getAdFrame().size());
        assertEquals("Cricket Bat", ads.getAdVideo().getAdFrame().get(1).getAdName());
        assertEquals(2, ads.getActionButtonIcons().getIcon().size());
    }
}
