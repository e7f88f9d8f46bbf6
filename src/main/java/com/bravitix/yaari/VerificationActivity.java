/*
 * Collects the mobile number, confirms it in a dialog and asks the server to send a verification
 * SMS. onCreate wires the views, sets the starting state of next and, when READ_PHONE_STATE is
 * already granted, copies the SIM subscriber ID into Helper.imsi. Tapping next opens a dialog that
 * cannot be cancelled and shows the number after +92. Edit closes the dialog so the number can be
 * changed. OK stores the number in Helper.CELL_NO and posts it with Helper.imsi. A successful
 * reply replaces this screen with VerificationProcessActivity; any other reply or a network
 * failure shows an error dialog.
 */
package com.bravitix.yaari;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bravitix.yaari.request.NumberVerificationRequest_HM;
import com.bravitix.yaari.response.NumberVerificationResponse_RM;
import com.victorminerva.widget.edittext.AutofitEdittext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VerificationActivity extends AppCompatActivity implements View.OnClickListener {

    Button next;
    EditText cell_no_text;
    AutofitEdittext send_sms_message;
    AutofitEdittext verifiy_your_phone_number;
    TextView sms_charges_text;
    RelativeLayout loaderLayout;

    /**
     * Holds the most recently built dialog, so the click guard, editAction and okVisibility all
     * act on the same instance.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_verification);
        assignVariables();
        setScreenString();
        addListners();
        // If the permission is not granted, this screen does not ask for it, and Helper.imsi keeps
        // whatever value it already held.
        setIMSI();
    }

    @SuppressLint("HardwareIds")
    private void setIMSI() {

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Helper.imsi = telephonyManager.getSubscriberId();
    }

    private void addListners() {

        PhoneNumberTextWatcher phoneNumberTextWatcher = new PhoneNumberTextWatcher(cell_no_text,next);
        cell_no_text.addTextChangedListener(phoneNumberTextWatcher);
        next.setOnClickListener(this);
    }

    private void assignVariables() {

        cell_no_text = findViewById(R.id.cell_no_text);
        verifiy_your_phone_number = findViewById(R.id.verifiy_your_phone_number);
        next = findViewById(R.id.next);
        send_sms_message = findViewById(R.id.send_sms_message);
        sms_charges_text = findViewById(R.id.sms_charges_text);
    }

    private void setScreenString() {

        // Sets only the starting enabled state; with an empty field the length is 0, so next
        // starts disabled.
        enableSubmitIfReady();
    }

    public void enableSubmitIfReady() {

        // The length counts every character, spaces included, so only text exactly 11 characters
        // long enables next; 10 or 12 characters leave it disabled.
        boolean isReady = (cell_no_text.getText().toString()).length() == 11;
        next.setEnabled(isReady);

    }

    @Override
    public void onClick(View view) {

        if (view == next)
        {
            // Stops repeated taps from stacking a second dialog over one that is already showing.
            if (mDialog == null || !mDialog.isShowing()) {
                displayChangesDialog();
            }
        }
    }


    public void displayConfirmationDialog() {
        mDialog = new Dialog(VerificationActivity.this);

        Window window = mDialog.getWindow();
        if (window != null) {
            // The window feature must be requested before setContentView, or Android throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.confirmation_dialog);

            TextView continue_permission = mDialog.findViewById(R.id.continue_permission);
            AutofitEdittext verify_confirmation_2 = mDialog.findViewById(R.id.verify_confirmation_2);

            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }

    public void displayChangesDialog() {
        mDialog = new Dialog(VerificationActivity.this);

        Window window = mDialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.verification_dialog);

            AutofitEdittext verify_confirmation_1 = mDialog.findViewById(R.id.verify_confirmation_1);
            AutofitEdittext verify_confirmation_2 = mDialog.findViewById(R.id.verify_confirmation_2);
            TextView edit = mDialog.findViewById(R.id.edit);
            TextView ok = mDialog.findViewById(R.id.ok);
            TextView verifiy_cell_no = mDialog.findViewById(R.id.verifiy_cell_no);
            // For example, a field holding "3001234567" shows "+92 3001234567.".
            String dialogTitle1 = String.format("+92 %s.", cell_no_text.getText().toString());
            verifiy_cell_no.setText(dialogTitle1);

            edit.setOnClickListener(v -> {
                editAction();

            });
            ok.setOnClickListener(v -> {
                okVisibility();

            });
            // The user must leave through Edit or OK, because back presses and outside touches are
            // ignored.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        }
    }
    private void editAction() {
        // Returns the user to the number field with the keyboard forced open so the number can be
        // corrected.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void okVisibility() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The number is stored as typed, spaces included; spaces are removed only when the request
        // is built, and the next screen reads this same value.
        Helper.CELL_NO = cell_no_text.getText().toString();
        allowPermissionForAutoReadPINCode();
    }

    public void allowPermissionForAutoReadPINCode() {

        // A new Retrofit instance is built for each request, and the call runs asynchronously,
        // with callbacks delivered later.
        new Retrofit.Builder()
                .baseUrl(Helper.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(SUtils.getHttpClient()).build()
                .create(gitApi.class)
                .numberVerification(Helper.contentType,
                        new NumberVerificationRequest_HM(Helper.CELL_NO.replaceAll(" ", ""), Helper.imsi)
                ).enqueue(new Callback<NumberVerificationResponse_RM>() {
            @Override
            public void onResponse(@NonNull Call<NumberVerificationResponse_RM> call, @NonNull Response<NumberVerificationResponse_RM> response) {
                NumberVerificationResponse_RM response1 = response.body();
                // The screen moves on only when the body is present, its status matches success
                // ignoring case, and the server confirms that it received the request.
                if (response1 != null && response1.getResponseStatus().equalsIgnoreCase(Helper.REQUEST_RESPONSE_SUCCESS)
                        && response1.isNumberVerificationRequestReceieved()) {
                    startActivity(new Intent(VerificationActivity.this, VerificationProcessActivity.class));
                    // Finishing removes the number-entry screen from the back stack.
                    finish();
                } else {
                    Helper.showDialog(call.request().url().toString(), VerificationActivity.this,
                            "Error Occured", "An Error has occured", true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<NumberVerificationResponse_RM> call, @NonNull Throwable t) {
                // Runs on transport errors, where no HTTP reply was received at all.
                Helper.showDialog(call.request().url().toString(), VerificationActivity.this,
                        "Connection Failed", "Please Check your internet connection", true);
            }
        });
    }



}
