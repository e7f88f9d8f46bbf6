/*
 * Asks the user to turn GPS on and moves on once it is on. onCreate sets up a full-screen window
 * with no title or action bar and binds the two buttons. onResume checks the GPS provider each
 * time the screen comes back, including on return from the settings screen that the first button
 * opens. The FROM extra then decides whether it goes back to PermissionActivity or on to
 * MainActivity.
 */
package com.bravitix.yaari;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Asks for GPS: one button opens the location settings, the other closes the prompt. Once it
 * resumes with GPS on it goes on to the permission hub or the lock screen, whichever opened it.
 */
public class LocationOnOff_Similar_To_Google_Maps extends BSAdvertActivity {

    @BindView(R.id.lock_screen)
    Button lockScreen;
    @BindView(R.id.not_screen)
    Button notScreen;
    @BindView(R.id.my_progressbar)
    RelativeLayout myProgressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Android window API requires this before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_location_on_off);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, or no LocationManager, the prompt just stays on screen until the next
        // resume.
        if (manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Calling equals on the constant means a missing FROM extra (null) falls through to
            // the lock-screen path.
            if (Helper.Permision_Activity.equals(getIntent().getStringExtra(Helper.FROM))) {
                startMyActivity(PermissionActivity.class, true);
            } else {
                Bundle bundle = new Bundle();
                // BackgroundTest expects the lock screen opened on this path to carry
                // FROM_ACTIVITY set to "RECIEVER".
                bundle.putString(Helper.FROM_ACTIVITY, Helper.RECIEVER);
                startMyActivity(MainActivity.class, bundle, true);
            }
        }
    }

    @OnClick(R.id.lock_screen)
    public void onViewClicked() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    @OnClick(R.id.not_screen)
    public void onViewsClicked() {
        // Closes the prompt without starting anything else.
        finish();
    }
}
