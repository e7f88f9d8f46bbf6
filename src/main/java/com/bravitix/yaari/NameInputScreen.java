/*
 * Collects a name, an age range and a gender, sends them to the server with a Retrofit call, and
 * on success stores them in preferences and moves on to the permission screen. onCreate binds the
 * views, fills the age spinner and wires the submit control. The age and gender fields are filled
 * by the spinner and radio listeners, then read by the submit checks and by the request. A
 * successful response with the update flag set sets isValue, so onResume reopens the permission
 * screen each time the activity comes back to the foreground. The permission views bound through
 * ButterKnife send their clicks to onViewClicked, which opens system settings for two of them.
 */
package com.bravitix.yaari;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravitix.yaari.request.UpdateNameCNIC_RM;
import com.bravitix.yaari.response.UpdateNameResponse;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Set;

import org.angmarch.views.NiceSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NameInputScreen extends BSAdvertActivity {

    @BindView(R.id.draw_overlay_permission)
    Button drawOverlayPermission;
    @BindView(R.id.lock_screen)
    Button lockScreen;
    @BindView(R.id.sim_verification)
    Button simVerification;
    @BindView(R.id.notification_access)
    Button notificationAccess;
    @BindView(R.id.not_notification)
    RelativeLayout notNotification;
    @BindView(R.id.notification)
    RelativeLayout notification;
    EditText enter_your_name;
    RadioGroup group;
    RelativeLayout my_progressbar;
    NiceSpinner spinner;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    /**
     * Holds the text "Select Age" until a spinner item is chosen. The submit handler compares
     * against this exact text, ignoring case, so changing one without the other would let an
     * unchosen age pass.
     */
    String age = "Select Age";
    /**
     * Starts as "Male" and takes the label of whichever radio button is checked when clicked. The
     * visible label is what gets sent and stored.
     */
    String gender = "Male";
    /**
     * Set only after the server confirms the update. While it is true, every onResume calls
     * notificationAccess, so the permission screen opens again.
     */
    boolean isValue = false;
    LinearLayout sell;
    private LocationManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_name_input_screen);

        // Fills the annotated button and layout fields and attaches their click handler. It must
        // follow setContentView so the views already exist.
        ButterKnife.bind(this);

        enter_your_name = findViewById(R.id.enter_your_name);
        sell = findViewById(R.id.sell);
        my_progressbar = findViewById(R.id.my_progressbar);
        spinner = findViewById(R.id.ageSpinner);
        group = findViewById(R.id.genderButton);
        maleRadio = findViewById(R.id.radioMale);
        // radioListener is a field initialised when the object is constructed, so it is already
        // non-null when onCreate runs.
        maleRadio.setOnClickListener(radioListener);
        femaleRadio = findViewById(R.id.radioFemale);
        femaleRadio.setOnClickListener(radioListener);

        // Each range is a plain string. Whichever one is picked is stored in age unchanged and
        // sent to the server as is.
        LinkedList<String> dataSetAge = new LinkedList<>(Arrays.asList("10 – 18", "19 – 25", "26 – 40", "40 - Above"));
        spinner.attachDataSource(dataSetAge);
        spinner.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            age = (String) parent.getItemAtPosition(position);
        });

        // The checks run in order and stop at the first failure: empty name, then unselected age,
        // then empty gender. The name length is measured before trimming, so a name made only of
        // spaces passes this check.
        sell.setOnClickListener(v -> {

            if (enter_your_name.getText().toString().length() == 0) {

                //showing alert dialog
                Helper.showDialog("Please insert name", NameInputScreen.this,
                        "Request Failed!", "Please insert name", true);

            } else if (age.equalsIgnoreCase("Select Age")) {

                //showing alert dialog
                Helper.showDialog("Please select your age", NameInputScreen.this,
                        "Request Failed!", "Please select your age", true);

            } else if (gender.length() == 0) {

                //showing alert dialog
                Helper.showDialog("Please select your gender", NameInputScreen.this,
                        "Request Failed!", "Please select your gender", true);

            } else {
                verifyNumberCNICPair_webService();
            }

        });

    }

    /**
     * Shared by both radio buttons. It reads the clicked button's label only if that button ends
     * up checked, so gender follows the visible selection.
     */
    private View.OnClickListener radioListener = view -> {

        RadioButton rb = (RadioButton) view;
        if (rb.isChecked()) {
            gender = rb.getText().toString();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (isValue) {
            notificationAccess();
        }

    }

    /**
     * Shows the progress overlay, builds a Retrofit client on each call and posts the name,
     * session id, age and gender asynchronously. Every callback path hides the overlay again.
     */
    public void verifyNumberCNICPair_webService() {

        log("BaseURL", "");

        my_progressbar.setVisibility(View.VISIBLE);

        // The name is split again with extName and sent as first + " " + last. For "a b c" this
        // gives "a b c". For the single word "a" it gives "a" + " " + " ", because lastName
        // defaults to one space.
        new Retrofit.Builder()
                .baseUrl(Helper.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(SUtils.getHttpClient()).build()
                .create(gitApi.class)
                .UpdateNameCNICRequest(Helper.contentType,
                        new UpdateNameCNIC_RM(extName(enter_your_name.getText().toString().trim()).getFirstName() + " " +
                                extName(enter_your_name.getText().toString().trim()).getLastName(),
                                Helper.sessionID, age, gender)
                ).enqueue(new Callback<UpdateNameResponse>() {
            @Override
            public void onResponse(@NonNull Call<UpdateNameResponse> call, @NonNull Response<UpdateNameResponse> response) {
                log("response_url", call.request().url().toString());
                // A non-2xx status and a null body both end in the same error dialog, which is
                // built from the request URL.
                if (response.isSuccessful()) {
                    UpdateNameResponse response1 = response.body();
                    if (response1 != null) {

                        my_progressbar.setVisibility(View.GONE);

                        // These preferences are written for any non-null body, whatever its update
                        // flag. So name, age and gender are saved even when the permission step is
                        // not reached.
                        writeBoolean(Helper.FIRST_LAST_NAME_AVAILABLE, true);

                        // The stored parts are split the same way as the name sent in the request.
                        writeString(Helper.FirstName, extName(enter_your_name.getText().toString().trim()).getFirstName());
                        writeString(Helper.LastName, extName(enter_your_name.getText().toString().trim()).getLastName());
                        writeString(Helper.Age, age);
                        writeString(Helper.Gender, gender);

                        // Only a true update flag shows the notification layout, hides the other
                        // layout and opens the permission screen. isValue is set before that, so
                        // coming back to this screen reopens the permission screen.
                        if (response1.isNameCNICUpdated()) {
                            notification.setVisibility(View.VISIBLE);
                            notNotification.setVisibility(View.GONE);
                            isValue = true;
                            notificationAccess();
                        }

                    } else {
                        my_progressbar.setVisibility(View.GONE);
                        Helper.showDialog(call.request().url().toString(), NameInputScreen.this,
                                "Error Occured", "An Error has occured", true);
                    }
                } else {
                    my_progressbar.setVisibility(View.GONE);
                    Helper.showDialog(call.request().url().toString(), NameInputScreen.this,
                            "Error Occured", "An Error has occured", true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UpdateNameResponse> call, @NonNull Throwable t) {
                log("failure_url", call.request().url().toString());
                my_progressbar.setVisibility(View.GONE);
                Helper.showDialog(call.request().url().toString(), NameInputScreen.this,
                        "Connection Failed", "Please Check your internet connection", true);
            }
        });

    }

    /**
     * Opens PermissionActivity through the base class helper. It is called after a confirmed
     * update and from onResume while isValue is set.
     */
    private void notificationAccess() {
        startMyActivity(PermissionActivity.class, true);
    }

    /**
     * Picks which permission button to show from the API level and the overlay permission. Once
     * overlays are allowed, or not needed, it sends the user to the location screen if GPS is off,
     * or to PermissionActivity if GPS is on.
     */
    private void overlaypermissions() {
        // Settings.canDrawOverlays exists only from API 23. Older devices take the else branch,
        // where the overlay permission is granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                notificationAccess.setVisibility(View.GONE);
                drawOverlayPermission.setVisibility(View.VISIBLE);
                lockScreen.setVisibility(View.GONE);
                simVerification.setVisibility(View.GONE);
            } else {

                notificationAccess.setVisibility(View.GONE);
                drawOverlayPermission.setVisibility(View.GONE);
                lockScreen.setVisibility(View.GONE);
                // context comes from the base class. If the LocationManager is null, no screen is
                // opened and only the button visibility changes.
                manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (manager != null) {
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        Bundle bundle = new Bundle();
                        bundle.putString(Helper.FROM, Helper.Permision_Activity);
                        startMyActivity(LocationOnOff_Similar_To_Google_Maps.class, bundle, true);
                    } else {
                        Intent i = new Intent(this, PermissionActivity.class);
                        // This branch calls finish() so back does not return here. The pre-23
                        // branch below starts the same activity without finishing.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                }

            }
        } else {
            notificationAccess.setVisibility(View.GONE);
            drawOverlayPermission.setVisibility(View.GONE);
            lockScreen.setVisibility(View.GONE);
            simVerification.setVisibility(View.VISIBLE);
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Helper.FROM, Helper.Permision_Activity);
                    startMyActivity(LocationOnOff_Similar_To_Google_Maps.class, bundle, true);
                } else {
                    Intent i = new Intent(this, PermissionActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            }
        }
    }

    /**
     * ButterKnife binds this method to six views, but only two ids have cases. Clicks on the other
     * four reach the switch and do nothing.
     */
    @OnClick({R.id.not_notification, R.id.notification_access, R.id.draw_overlay_permission,
            R.id.sim_verification, R.id.lock_screen, R.id.notification})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.draw_overlay_permission:
                // On API levels below 23, or when overlays are already allowed, the click does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.notification_access:
                // Returns the packages that hold notification-listener access. The settings screen
                // opens only if this app's package is not among them. FLAG_ACTIVITY_NEW_TASK is
                // required because the activity is started from the application context rather
                // than an Activity.
                Set<String> sets = NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext());
                if (!sets.contains(getApplicationContext().getPackageName())) {
                    getApplicationContext().startActivity(new Intent(
                            "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
        }

    }

    /**
     * Holds a name split in two parts. Both parts default to a single space, so a missing part
     * prints as a space rather than null.
     */
    private class Name {
        String lastName = " ";
        String firstName = " ";

        String getLastName() {
            return lastName;
        }

        void setLastName(String lastName) {
            this.lastName = lastName;
        }

        String getFirstName() {
            return firstName;
        }

        void setFirstName(String firstName) {
            this.firstName = firstName;
        }
    }

    /**
     * Splits at the last space: the text after it becomes the last name and the text before it the
     * first name. Input with no space becomes the first name alone, and the last name stays " ".
     * For "a b c" the last name is "c" and the first name "a b". For "a  b" (two spaces) the first
     * name is "a " with a trailing space.
     */
    private Name extName(String input) {
        Name name = new Name();
        String[] words = input.split(" ");
        try {
            // More than one word means the input contains a space, so lastIndexOf cannot return -1
            // in this branch.
            if (words.length > 1) {
                name.setLastName(input.substring(input.lastIndexOf(" ") + 1));
                name.setFirstName(input.substring(0, input.lastIndexOf(' ')));
            } else {
                name.setFirstName(input);
            }
        } catch (Exception ignored) {

        }

        return name;
    }

}
