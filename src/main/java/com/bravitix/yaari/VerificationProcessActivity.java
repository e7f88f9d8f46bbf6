/*
 * Waits for the verification SMS and registers the number together with the SIM identity on the
 * server. A 50-second countdown runs while an SmsRetriever broadcast receiver listens for the
 * message. When the receiver delivers a code into Helper.VERIFICATION_CODE, the next timer tick
 * stores the SIM number and code in preferences and submits them. After the countdown ends,
 * resending and manual entry unlock, and typing four characters submits through the same path. The
 * activity is the Retrofit callback for both of its requests and tells the replies apart by body
 * type. A successful registration opens NameInputScreen and saves the session ID.
 */
package com.bravitix.yaari;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.bravitix.yaari.request.NumberVerificationRequest_HM;
import com.bravitix.yaari.request.RegisterNumberIMSIPair_Request;
import com.bravitix.yaari.response.NumberVerificationResponse_RM;
import com.bravitix.yaari.response.RegisterNumberIMSIPair_Response;
import com.victorminerva.widget.edittext.AutofitEdittext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VerificationProcessActivity extends BSAdvertActivity implements View.OnClickListener,
        Callback, OtpReceivedInterface {

    GoogleApiClient mGoogleApiClient;
    private int RESOLVE_HINT = 2;
    RelativeLayout loaderLayout;
    AutofitEdittext cell_no;
    AutofitEdittext verify;
    AutofitEdittext waiting_message;
    AutofitEdittext wrong_number;
    TextView resend_sms, timer, code_text;
    EditText autofill_edittext;
    Bundle bundle;
    ProgressBar loader;
    LinearLayout retry;
    ResentSMSCountDownTimer resentSMSCountDownTimer;
    SmsBroadcastReceiver mSmsBroadcastReceiver;
    private String number;
    /**
     * count tracks how many resend requests the server accepted; its limit, resend_SMS_counter, is
     * set to 2 in setScreenString.
     */
    private int resend_SMS_counter, count = 0;
    int timerToActive_Resend = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView();
        assignVariables();
        getExtras();
        setScreenString();
        addListners();
        StartTimer();

            mSmsBroadcastReceiver = new SmsBroadcastReceiver();
            mSmsBroadcastReceiver.setOnOtpListeners(this);

            // Apps can register to get access to the content of the SMS messages once delivered
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);

            // Registered on the application context, so onDestroy must unregister it on that same
            // context.
            getApplicationContext().registerReceiver(mSmsBroadcastReceiver, intentFilter);

        // The retriever is first started 3 seconds after creation; each accepted resend starts it
        // again directly.
        new Handler().postDelayed(this::startSMSListener, 3000);


    }

    private void StartTimer() {

        // 50 * 1000 = 50000 ms with a tick every 1000 ms, so the display starts near 00:50 and
        // counts down once a second.
        timerToActive_Resend = 50 * 1000;
        resentSMSCountDownTimer = new ResentSMSCountDownTimer(timerToActive_Resend, 1000);
        resentSMSCountDownTimer.start();
    }

    private void assignVariables() {

        cell_no = findViewById(R.id.cell_no);
        verify = findViewById(R.id.verify);
        waiting_message = findViewById(R.id.waiting_message);
        wrong_number = findViewById(R.id.wrong_number);
        resend_sms = findViewById(R.id.resend_sms);
        timer = findViewById(R.id.timer);
        autofill_edittext = findViewById(R.id.autofill_edittext);
        loader = findViewById(R.id.loader);
        retry = findViewById(R.id.retry);
        retry.setOnClickListener(this);
        code_text = findViewById(R.id.code_text);
    }

    private void addListners() {

        wrong_number.setOnClickListener(this);
        resend_sms.setOnClickListener(this);

        autofill_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Manual entry submits only while code_text is visible, which
                // setAutofill_edittextEnable allows after the countdown, and only once exactly
                // four characters are present.
                if (code_text.getVisibility() == View.VISIBLE && charSequence.toString().length() == 4) {

                    // Stores the slot and IMSI in preferences first, because
                    // persistNumberCNICPair_webService reads Helper.IMSINumber back from there.
                    getIMSI();
                    Helper.VERIFICATION_CODE = autofill_edittext.getText().toString();
                    writeBoolean(Helper.SIMNO_AVAILABLE, true);
                    writeBoolean(Helper.FIRST_LAST_NAME_AVAILABLE,false);
                    // For example, "300 1234567" loses its space and becomes "03001234567".
                    writeString(Helper.SIM_NUMBER, "0" + Helper.CELL_NO.replaceAll(" ", ""));
                    writeString("VERIFICATION_CODE", Helper.VERIFICATION_CODE);
                    try {
                        persistNumberCNICPair_webService();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setContentView() {

        setContentView(R.layout.activity_verification_process);
    }

    private void getExtras() {

        number = Helper.CELL_NO;
    }

    private void setScreenString() {

        verify.setText(String.format("%s +92 %s", "Verify", number));
        waiting_message.setText("Waiting to automatically detect an SMS sent to " + number);
        wrong_number.setText("Wrong Number?");
        resend_sms.setText("Resend SMS");
        cell_no.setText(String.format("+92 %s", number));

        // Caps the number of accepted resends at two; after that, onFinish no longer re-enables
        // resending.
        resend_SMS_counter = 2;
    }

    @Override
    public void onClick(View view) {
        if (view == wrong_number) {
            startMyActivity(VerificationActivity.class, true);

        } else if (view == retry) {
            try {
                persistNumberCNICPair_webService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == resend_sms) {
            timer.setText(getString(R.string.resettimer));
            // count grows only when the server accepts a resend, so failed requests do not use up
            // an attempt.
            if (count < resend_SMS_counter) {
                allowPermissionForAutoReadPINCode();
            }
        }
    }

    public void allowPermissionForAutoReadPINCode() {

        getNumberVerification_webService();
    }

    public void getNumberVerification_webService() {

        // Shows the loader and hides retry until a reply arrives.
        loaderLayoutVisibility(true);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Helper.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(SUtils.getHttpClient())
                .build();

        gitApi api = retrofit.create(gitApi.class);

        Call<NumberVerificationResponse_RM> call = api.numberVerification(Helper.contentType,
                new NumberVerificationRequest_HM(Helper.CELL_NO.replaceAll(" ", ""), Helper.imsi));
        // This activity is the callback, so the reply lands in onResponse and is dispatched by its
        // body type.
        call.enqueue(VerificationProcessActivity.this);

    }

    @Override
    public void onDestroy() {
        // Cancels the timer first so no tick fires after the views are gone.
        stopCountDownTimer();
        getApplicationContext().unregisterReceiver(mSmsBroadcastReceiver);
        super.onDestroy();


    }

    private void stopCountDownTimer() {
        if (resentSMSCountDownTimer != null) {
            resentSMSCountDownTimer.cancel();
            resentSMSCountDownTimer = null;
        }
    }

    /**
     * For example, 75000 ms gives 75 seconds and 1 minute, and the seconds reduce to 15, producing
     * "01:15". 50000 ms gives "00:50". Hours are never shown; at an hour or more, minutes wrap
     * modulo 60.
     */
    private String formatTimerText(long millis) {
        long Seconds = millis / 1000;
        long Minutes = Seconds / 60;
        long Hours = Minutes / 60;


        if (Minutes > 0) {
            Seconds = Seconds % 60;
        }

        if (Hours > 0) {
            Minutes = Minutes % 60;
        }


        return formatNumber(Minutes) +
                ":" + formatNumber(Seconds);
    }

    private String formatNumber(long number) {
        // Pads to two digits, so 5 becomes "05" and 12 stays "12".
        if (number < 10) {
            return "0" + number;
        } else return "" + number;
    }

    @Override
    public void onOtpReceived(String otp) {
        log("CODE", "OTP received");
        // While the countdown still runs, its next tick sees this non-empty value and submits it.
        Helper.VERIFICATION_CODE = otp.trim();
        // once the countdown is over no tick submits the code, so it goes in as if typed
        if (code_text.getVisibility() == View.VISIBLE) {
            autofill_edittext.setText(Helper.VERIFICATION_CODE);
        }
    }

    @Override
    public void onOtpTimeout() {
        // Only informs the user; nothing is restarted here.
        Toast.makeText(this, "Time out, please resend", Toast.LENGTH_LONG).show();
    }

    /**
     * Enables or disables resend and wrong-number together and recolours both, and sets the resend
     * icon.
     */
    private void setSendAgain(int textColor, int drawable, boolean sendAgain) {

        resend_sms.setTextColor(ContextCompat.getColor(getApplicationContext(), textColor));
        resend_sms.setEnabled(sendAgain);
        wrong_number.setEnabled(sendAgain);

        // The loader shown during an accepted resend stays up until this call re-enables both
        // controls, which happens when the countdown finishes.
        if (resend_sms.isEnabled() && wrong_number.isEnabled()) {
            loaderLayoutVisibility(false);
        }

        wrong_number.setTextColor(ContextCompat.getColor(getApplicationContext(), sendAgain ? R.color.colorInputScrTitle : R.color.grey_color));
        resend_sms.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);

    }

    /**
     * Only hides the loader; callers that need a message show their own dialog.
     */
    private void setErrorDialog() {

        loaderLayoutVisibility(false);

    }


    private void getIMSI() {
        // The slot is fixed at 0, and both IMSI keys are read from that slot.
        int slot = 0;
        writeInt("SLOT", slot);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            writeString("IMSI_NUMBER_TELEPHONYMANAGER", Helper.getSimIMSI(context, 0));
            writeString(Helper.IMSINumber, Helper.getSimIMSI(context, 0));
        } else {
            // On older releases, an empty Helper.imsi falls back to the value stored earlier under
            // the same key.
            writeString("IMSI_NUMBER_TELEPHONYMANAGER", Helper.imsi.equals("") ? getString("IMSI_NUMBER_TELEPHONYMANAGER") : Helper.imsi);
            writeString(Helper.IMSINumber, Helper.imsi.equals("") ? getString("IMSI_NUMBER_TELEPHONYMANAGER") : Helper.imsi);
        }
        Log.e("IMSI_NUM_NEW", getString("IMSI_NUMBER_TELEPHONYMANAGER"));
    }

    private void respPersistNoCNIC(Call call, RegisterNumberIMSIPair_Response registerNumberIMSIPair_response) {

        log("response_url", call.request().url().toString());
        log("response_url", call.request().url().toString());

        if (registerNumberIMSIPair_response != null) {


            // Success navigates on and keeps the server's session ID in Helper.sessionID for later
            // screens.
            if (registerNumberIMSIPair_response.getResponseStatus().equalsIgnoreCase(Helper.REQUEST_RESPONSE_SUCCESS)) {
                startMyActivity(NameInputScreen.class, true);
                Helper.sessionID =  registerNumberIMSIPair_response.getSessionID();
            } else if (registerNumberIMSIPair_response.getResponseStatus().equalsIgnoreCase(Helper.REQUEST_RESPONSE_FAILURE)) {
                setErrorDialog();
                Helper.showDialog(call.request().url().toString(), this, "Not Reacable", "Server not reachable", true);
            } else {
                setErrorDialog();
                Helper.showDialog(call.request().url().toString(), this, "Error Occured", "An Error has occured", true);
            }

        } else {
            if (registerNumberIMSIPair_response.getResponseStatus().equalsIgnoreCase(Helper.REQUEST_RESPONSE_FAILURE)) {
                setErrorDialog();
            }

        }
    }

    @Override
    public void onResponse(Call call, Response response) {

        // A non-2xx reply only hides the loader, without any dialog. A successful body of neither
        // expected type is ignored.
        if (response.isSuccessful()) {

            if (response.body() instanceof RegisterNumberIMSIPair_Response) {
                RegisterNumberIMSIPair_Response registerNumberIMSIPair_response = (RegisterNumberIMSIPair_Response) response.body();
                if (registerNumberIMSIPair_response != null) {

                    respPersistNoCNIC(call, registerNumberIMSIPair_response);

                } else {
                    setErrorDialog();
                }
            } else if (response.body() instanceof NumberVerificationResponse_RM) {
                NumberVerificationResponse_RM numberVerificationResponse_RM = (NumberVerificationResponse_RM) response.body();
                if (numberVerificationResponse_RM != null) {

                    respNumberVerification(call, numberVerificationResponse_RM);
                } else {
                    setErrorDialog();

                }
            }

        } else {
            setErrorDialog();
        }


    }

    private void respNumberVerification(Call call, NumberVerificationResponse_RM numberVerificationResponse_RM) {
        log("response_url", call.request().url().toString());


        if (numberVerificationResponse_RM.getResponseStatus().equalsIgnoreCase(Helper.REQUEST_RESPONSE_SUCCESS)) {

            // An accepted resend uses up one attempt, restarts the 50-second countdown, greys out
            // both controls, locks manual entry and starts listening again.
            if (numberVerificationResponse_RM.isNumberVerificationRequestReceieved()) {
                count += 1;
                loaderLayoutVisibility(true);
                StartTimer();
                setSendAgain(R.color.grey_color, R.drawable.messaging_disable, false);
                setAutofill_edittextEnable(false);
                startSMSListener();
            } else {
                setErrorDialog();
            }
        } else {
            // Both branches hide the loader, but only a status that is neither success nor failure
            // shows a dialog.
            if (numberVerificationResponse_RM.getResponseStatus().equalsIgnoreCase(Helper.REQUEST_RESPONSE_FAILURE)) {
                setErrorDialog();
            } else {
                setErrorDialog();
                Helper.showDialog(call.request().url().toString(), this, "Error Occured", "An Error has occured", true);
            }
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        log("failure_url", call.request().url().toString());
        loaderLayoutVisibility(false);
        Helper.showDialog(call.request().url().toString(), this, "Connection Failed", "Please Check your internet connection", true);

    }

    public void loaderLayoutVisibility(boolean visibility) {

        if (visibility) {
            loader.setVisibility(View.VISIBLE);
            retry.setVisibility(View.GONE);
        } else {
            loader.setVisibility(View.GONE);
            // Retry appears only when the field holds four characters, meaning there is a code to
            // send again; the masked "****" also counts.
            if (autofill_edittext.getText().toString().length() == 4) {
                retry.setVisibility(View.VISIBLE);
            } else
                retry.setVisibility(View.GONE);
        }
    }

    /**
     * code_text visibility also acts as the gate checked by the text watcher and by onOtpReceived.
     */
    private void setAutofill_edittextEnable(boolean enable) {

        autofill_edittext.setFocusable(enable);
        autofill_edittext.setClickable(enable);
        autofill_edittext.setFocusableInTouchMode(enable);
        if (enable) {
            code_text.setVisibility(View.VISIBLE);
        } else {
            code_text.setVisibility(View.GONE);
        }
    }

    public void persistNumberCNICPair_webService() {

        log("BaseURL", "");

        loaderLayoutVisibility(true);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Helper.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(SUtils.getHttpClient())
                .build();

        gitApi api = retrofit.create(gitApi.class);

        // The SIM number and code are read from preferences, so callers must write them before
        // calling; the last request argument is always empty.
        Call<RegisterNumberIMSIPair_Response> call = api.registerNumberIMSIPair(Helper.contentType,
                new RegisterNumberIMSIPair_Request(getString(Helper.SIM_NUMBER), getString("VERIFICATION_CODE"), getString(Helper.IMSINumber), ""));
        call.enqueue(VerificationProcessActivity.this);


    }

    public void startSMSListener() {

        // When a matching SMS arrives, the broadcast goes to the receiver registered in onCreate.
        // A start failure only shows a toast.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Successfully started retriever, expect broadcast intent
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(VerificationProcessActivity.this, "Error", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void IMSINumber() {
    }

    /**
     * Drives the on-screen countdown. It also submits a received code on the first tick after it
     * arrives; when no code comes, finishing unlocks the resend options.
     */
    public class ResentSMSCountDownTimer extends CountDownTimer {

        ResentSMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            timer.setText(formatTimerText(millisUntilFinished));
            // A code delivered by the receiver is picked up here: the field is masked with "****",
            // the number and code are written, and the registration is sent.
            if (Helper.VERIFICATION_CODE.length() != 0) {
                if (resentSMSCountDownTimer != null) {
                    autofill_edittext.setText("****");
                    writeBoolean(Helper.SIMNO_AVAILABLE, true);
                    writeBoolean(Helper.FIRST_LAST_NAME_AVAILABLE,false);
                    writeString(Helper.SIM_NUMBER, "0" + Helper.CELL_NO.replaceAll(" ", ""));
                    writeString("VERIFICATION_CODE", Helper.VERIFICATION_CODE);
                    try {
                        persistNumberCNICPair_webService();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Stopping here means onFinish never runs for this countdown, so resend stays
                // disabled after an automatic submission.
                stopCountDownTimer();
            }
        }

        @Override
        public void onFinish() {
            timer.setText(getString(R.string.resettimer));
            // Once two resends have been accepted, count equals 2, so resend and manual entry stay
            // locked and the loader stays up.
            if (count < resend_SMS_counter) {
                setSendAgain(R.color.colorInputScreenButtonBg, R.drawable.messaging_enable, true);
                setAutofill_edittextEnable(true);
            }
        }

    }
}
