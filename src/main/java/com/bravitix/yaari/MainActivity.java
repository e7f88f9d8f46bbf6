/*
 * The lock screen activity. It reads ad data from Helper's static fields, which loadAds fills and
 * runSlider reads. Its notification list is backed directly by NotificationService.messages. A
 * PhoneStateReceiver calls back into the IncommingCallInterface methods while this activity lives.
 * onCreate shows any ads stored by an earlier run, then asks the server for fresh ones. A swipe in
 * any of the four directions, or answering a call, finishes the activity.
 */
package com.bravitix.yaari;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The lock screen: the current ad, the phone's notifications and, while the phone rings, the
 * caller's number. A swipe unlocks it.
 */
public class MainActivity extends BSAdvertActivity implements IncommingCallInterface {

    VideoView adVideo;
    TextView adName;
    TextView callingNumber;
    RecyclerView notifications;
    PhoneStateReceiver phoneStateReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        adVideo = findViewById(R.id.ad_video);
        adName = findViewById(R.id.ad_name);
        callingNumber = findViewById(R.id.calling_number);
        notifications = findViewById(R.id.notifications);
        notifications.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the static list itself, so showNotifications only has to call
        // notifyDataSetChanged after NotificationService changes it.
        notifications.setAdapter(new RecyclerViewAdapter(NotificationService.messages, notifications, this));
        findViewById(R.id.lock_screen_root).setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeRight() {
                onUnlock();
            }

            @Override
            public void onSwipeLeft() {
                onUnlock();
            }

            @Override
            public void onSwipeTop() {
                onUnlock();
            }

            @Override
            public void onSwipeBottom() {
                onUnlock();
            }
        });

        // The receiver reports call states back through the interface methods below. It is
        // registered with this activity as context, so onDestroy unregisters it.
        phoneStateReceiver = new PhoneStateReceiver();
        phoneStateReceiver.incomingCallListeners(this);
        registerReceiver(phoneStateReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));

        // Ads saved under "Images" by an earlier loadAds show at once, before the network answers.
        // With nothing saved (null), the slider waits for loadAds.
        List<Image> stored = getImageList("Images");
        if (stored != null) {
            Helper.Images = stored;
            Helper.Icons = getIconList("Icons");
            runSlider();
        }
        loadAds();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(phoneStateReceiver);
        super.onDestroy();
    }

    /**
     * Loads BSAds.xml into Helper's ad and icon lists and stores them.
     */
    private void loadAds() {
        // Each call builds its own Retrofit with the SimpleXml converter over the shared client.
        // The answer arrives on the callbacks below.
        new Retrofit.Builder()
                .baseUrl(Helper.BASE_URL)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(SUtils.getHttpClient()).build()
                .create(gitApi.class)
                .getData().enqueue(new Callback<Ads>() {
            @Override
            public void onResponse(@NonNull Call<Ads> call, @NonNull Response<Ads> response) {
                Ads ads = response.body();
                // A null body leaves whatever Helper already holds in place and only logs the
                // request URL.
                if (ads == null) {
                    log("response_url", call.request().url().toString());
                    return;
                }
                AdVideo video = ads.getAdVideo();
                List<Image> images = new ArrayList<>();
                // One Image per AdFrame, in XML order, so 3 frames give indices 0 to 2. Each Image
                // carries the shared video name and a single LoadAction built from its frame's
                // action.
                for (AdFrame frame : video.getAdFrame()) {
                    images.add(new Image(frame.getIsActive(), frame.getActionCount(), video.getVideoName(),
                            frame.getAdID(), frame.getAdName(), frame.getLocation(), frame.getRadius(),
                            frame.getAdFrameSlotSecond(), frame.getHourlyWeightage(),
                            Collections.singletonList(new LoadAction(frame.getAction().getID(), frame.getAction().getParameter()))));
                }
                List<LoadedIcon> icons = new ArrayList<>();
                for (Icon icon : ads.getActionButtonIcons().getIcon()) {
                    icons.add(new LoadedIcon(icon.getID(), icon.getIntentType(), icon.getIntent(), icon.getDBID()));
                }
                Helper.Images = images;
                Helper.Icons = icons;
                Helper.VideoName = video.getVideoName();
                Helper.VideoURL = video.getVideoURL();
                // These counts arrive as strings. A non-numeric value throws NumberFormatException
                // here, after Images and Icons are set but before they are stored.
                Helper.Count = Integer.parseInt(video.getCount());
                Helper.DisplayCount = Integer.parseInt(video.getDisplayCount());
                Helper.TotalCount = Integer.parseInt(ads.getActionButtonIcons().getTotalCount());
                // These are the same keys onCreate reads, so the next launch starts with these
                // ads.
                setList("Images", images);
                setList("Icons", icons);
                runSlider();
            }

            @Override
            public void onFailure(@NonNull Call<Ads> call, @NonNull Throwable t) {
                log("failure_url", call.request().url().toString());
            }
        });
    }

    void showNotifications() {
        notifications.getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows the ad at SEEKVALUE: the video from that ad's second, and its name.
     */
    @Override
    public void runSlider() {
        // With an empty list nothing is shown, so the get below never runs on an empty list.
        if (Helper.Images.isEmpty()) {
            return;
        }
        // The stored SEEKVALUE index chooses the ad; when none is stored, the default is the first
        // ad.
        Image image = Helper.Images.get(getInt("SEEKVALUE", 0));
        adName.setText(image.getAdName());
        adVideo.setVideoURI(Uri.parse(Helper.VideoURL));
        // AdFrameSlotSecond is a position in seconds inside the one shared video, and seekTo takes
        // milliseconds, so "12" seeks to 12000.
        adVideo.seekTo(Integer.parseInt(image.getAdFrameSlotSecond()) * 1000);
        adVideo.start();
    }

    /**
     * The index of the ad after i, back to 0 after the last.
     */
    public int returnIncSeekValue(int i) {
        // Example with 3 ads: 0 gives 1, 1 gives 2, and 2 wraps to 0. An empty list also gives 0.
        return i + 1 < Helper.Images.size() ? i + 1 : 0;
    }

    @Override
    public void onUnlock() {
        // Unlocking only finishes this activity.
        finish();
    }

    @Override
    public void onCalling(String number) {
        // Shows the ringing number. hidecalling hides it again.
        callingNumber.setText(number);
        callingNumber.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidecalling() {
        callingNumber.setVisibility(View.GONE);
    }

    @Override
    public void callIdleState() {
    }

    @Override
    public void callReceivedState() {
        // Answering a call closes the lock screen.
        onUnlock();
    }

    @Override
    public void ringingStateNumber(String number) {
    }

    @Override
    public void incomingCallState() {
    }
}
