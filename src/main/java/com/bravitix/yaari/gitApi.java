/*
 * Declares the Retrofit endpoints the app talks to. One GET fetches an XML advert list as Ads, and
 * eight POSTs send the request classes as bodies and return their matching response types. Each
 * POST takes its Content-Type header value from the caller, so the body media type is chosen per
 * call. Every method returns an unexecuted Call that the caller must execute or enqueue.
 */
package com.bravitix.yaari;

import com.bravitix.yaari.request.ActivityStateEvent_HM;
import com.bravitix.yaari.request.AdvertClickedRequest;
import com.bravitix.yaari.request.CurrentLocationDump_HM;
import com.bravitix.yaari.request.DeviceRegistrationToken_HM;
import com.bravitix.yaari.request.NumberVerificationRequest_HM;
import com.bravitix.yaari.request.RegisterNumberIMSIPair_Request;
import com.bravitix.yaari.request.UpdateNameCNIC_RM;
import com.bravitix.yaari.request.UploadUserDeviceDetails_HM;
import com.bravitix.yaari.response.ActivityStateEvent_RM;
import com.bravitix.yaari.response.AdvertClickedResponse;
import com.bravitix.yaari.response.CurrentLocationDump_RM;
import com.bravitix.yaari.response.DeviceRegistrationToken_RM;
import com.bravitix.yaari.response.NumberVerificationResponse_RM;
import com.bravitix.yaari.response.RegisterNumberIMSIPair_Response;
import com.bravitix.yaari.response.UpdateNameResponse;
import com.bravitix.yaari.response.UploadUserDeviceDetails_RM;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface gitApi {
    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * part of the base URL. The POST paths below have no slash, so they are appended to the base
     * URL's path instead.
     */
    @GET("/BSAds.xml")
    Call<Ads> getData();

    /**
     * The body's SerializedName keys become its JSON field names when a Gson converter serialises
     * it.
     */
    @POST("NumberVerification")
    Call<NumberVerificationResponse_RM> numberVerification(@Header("Content-Type") String content_type, @Body NumberVerificationRequest_HM numberVerificationRequest);

    @POST("UpdateNameRequest")
    Call<UpdateNameResponse> UpdateNameCNICRequest(@Header("Content-Type") String content_type, @Body UpdateNameCNIC_RM updateNameCNIC);

    @POST("AdvertClicked")
    Call<AdvertClickedResponse> advertClicked(@Header("Content-Type") String content_type, @Body AdvertClickedRequest advertClickedRequest);

    @POST("UploadUserDeviceDetails")
    Call<UploadUserDeviceDetails_RM> uploadUserDeviceDetails(@Header("Content-Type") String content_type, @Body UploadUserDeviceDetails_HM uploadUserDeviceDetailsRequest);

    /**
     * Number, IMSI, name and OTP travel together in one body.
     */
    @POST("RegisterNumberIMSIPair")
    Call<RegisterNumberIMSIPair_Response> registerNumberIMSIPair(@Header("Content-Type") String content_type, @Body RegisterNumberIMSIPair_Request registerNumberIMSIPairRequest);

    @POST("DeviceRegistrationToken")
    Call<DeviceRegistrationToken_RM> deviceRegistraion(@Header("Content-Type") String content_type, @Body DeviceRegistrationToken_HM deviceRegistrationRequest);

    @POST("ActivityStateEvent")
    Call<ActivityStateEvent_RM> activityStateEvent(@Header("Content-Type") String content_type, @Body ActivityStateEvent_HM activityStateEventRequest);

    @POST("CurrentLocationDump")
    Call<CurrentLocationDump_RM> currentLocationDump(@Header("Content-Type") String content_type, @Body CurrentLocationDump_HM currentLocationDumpRequest);
}
