/*
 * The onboarding hub. It re-checks everything in onResume, so coming back from each settings
 * screen moves the user forward. Runtime permissions come first, all requested together, and any
 * denial is answered with a dialog. Next, at most one of the three step buttons is shown, in the
 * order notification access, overlay, then SIM verification. Once all three are done, it goes to
 * NameInputScreen or MainActivity depending on the stored name flag.
 */
package com.bravitix.yaari;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * The onboarding hub: asks for Yaari's runtime permissions, then shows the button of the next step
 * not yet done (notification access, overlay, SIM verification), then opens NameInputScreen until
 * the name is stored, and MainActivity when all is done.
 */
public class PermissionActivity extends BSAdvertActivity {

    @BindView(R.id.my_progressbar)
    RelativeLayout myProgressbar;
    @BindView(R.id.notification_access)
    Button notificationAccess;
    @BindView(R.id.draw_overlay_permission)
    Button drawOverlayPermission;
    @BindView(R.id.sim_verification)
    Button sim_verification;
    /**
     * Set on the first denied result, and never cleared for the life of this activity.
     */
    private boolean denied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> missing = new ArrayList<>();
        for (String p : ((Yaari) getApplication()).permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (!missing.isEmpty()) {
            // after a denial its dialog is up: asking again would only loop
            if (!denied) {
                // All missing permissions go in one system request. Its answer arrives in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
            }
            return;
        }
        // True when this package is not among the enabled notification listeners, meaning that
        // step is still to do.
        boolean notification = !NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName());
        // Considered only once notification access is done. Below API 23 the overlay permission
        // needs no settings step, so it counts as done.
        boolean overlay = !notification && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this);
        // Considered only after both earlier steps are done.
        boolean sim = !notification && !overlay && !getBoolean(Helper.SIMNO_AVAILABLE);
        notificationAccess.setVisibility(notification ? View.VISIBLE : View.GONE);
        drawOverlayPermission.setVisibility(overlay ? View.VISIBLE : View.GONE);
        sim_verification.setVisibility(sim ? View.VISIBLE : View.GONE);
        // Example: listener enabled, overlay allowed and SIMNO_AVAILABLE true, but no stored name,
        // opens NameInputScreen.
        if (!notification && !overlay && !sim) {
            startMyActivity(getBoolean(Helper.FIRST_LAST_NAME_AVAILABLE) ? MainActivity.class : NameInputScreen.class, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stops at the first denied permission, so only one dialog appears per result.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // True means the user denied without choosing never to be asked again, so an
                // explanation is shown. Otherwise Helper's permission-denied message is shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    Helper.showDialog("Permission denied", this, "Permission Denied",
                            "The app needs this permission to work", true);
                } else {
                    Helper.showPermissionDeniedMessage(this);
                }
                return;
            }
        }
    }

    @OnClick({R.id.notification_access, R.id.draw_overlay_permission, R.id.sim_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.draw_overlay_permission:
                // The package: URI opens the overlay settings page for this app.
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                break;
            case R.id.notification_access:
                startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                break;
            case R.id.sim_verification:
                startMyActivity(VerificationActivity.class);
                break;
        }
    }
}
