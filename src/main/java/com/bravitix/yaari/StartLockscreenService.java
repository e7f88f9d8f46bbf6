package com.bravitix.yaari;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bravitix.yaari.request.ActivityStateEvent_HM;
import com.bravitix.yaari.response.ActivityStateEvent_RM;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps StartLockscreenReceiver registered for screen-off, which only a receiver registered at run
 * time gets, for as long as it runs.
 */
public class StartLockscreenService extends Service {
    private StartLockscreenReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new StartLockscreenReceiver();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Reports an activity state (1 a call rang over the ad, 2 a notification was opened) for the
     * ad, with the UTC time and the session.
     */
    public static void activityetateevent_webService(double latitude, double longitude, int state, int advertId) {
        new Retrofit.Builder()
                .baseUrl(Helper.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(SUtils.getHttpClient()).build()
                .create(gitApi.class)
                .activityStateEvent(Helper.contentType, new ActivityStateEvent_HM(latitude, longitude,
                        Helper.getCurrentDate(), advertId, state, Helper.sessionID)
                ).enqueue(new Callback<ActivityStateEvent_RM>() {
            @Override
            public void onResponse(@NonNull Call<ActivityStateEvent_RM> call, @NonNull Response<ActivityStateEvent_RM> response) {
                Log.e("ActivityStateEvent", response.body() != null ? response.body().getResponseStatus() : "" + response.code());
            }

            @Override
            public void onFailure(@NonNull Call<ActivityStateEvent_RM> call, @NonNull Throwable t) {
                Log.e("ActivityStateEvent", "" + t.getMessage());
            }
        });
    }
}
