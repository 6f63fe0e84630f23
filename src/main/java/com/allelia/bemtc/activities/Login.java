/*
 * Login takes two steps on one screen. The login button checks the fields and posts the mobile
 * number, password and stored FCM token; a status "1" reply keeps the returned user in memory and
 * swaps the login form for the OTP form. The verify button posts the mobile number and OTP, and
 * only a status "1" reply writes the kept user to preferences, sets the login flags, starts
 * AutoUpdate and opens Dashboard. Any other reply shows the server's msg or a fallback toast and
 * leaves the form as it was.
 */
package com.allelia.bemtc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.allelia.bemtc.R;
import com.allelia.bemtc.model.OtpVerifyData;
import com.allelia.bemtc.model.login.Data;
import com.allelia.bemtc.model.login.LoginData;
import com.allelia.bemtc.model.login.LoginRequestData;
import com.allelia.bemtc.service.AutoUpdate;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Mobile number and password, then the OTP the server sends; a verified OTP stores the user, starts
 * the sync and opens the Dashboard.
 */
public class Login extends BaseActivity implements View.OnClickListener {
    /**
     * These are looked up in onCreate; once login succeeds, the OTP form is shown in place of the
     * login form.
     */
    EditText mobile, password, otp;
    LinearLayout loginLayout, otpLayout;
    /**
     * The user returned by the login call, stored once the OTP is verified.
     */
    private Data user;

    @Override
    protected int getLayoutResource() {
        return R.layout.login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        otp = findViewById(R.id.otp);
        loginLayout = findViewById(R.id.login_layout);
        otpLayout = findViewById(R.id.otp_layout);
        // Both buttons share onClick, which tells them apart by view id.
        findViewById(R.id.login_bt).setOnClickListener(this);
        findViewById(R.id.verify_bt).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                // The fields are only checked for being empty; the number's format is left to the
                // server.
                if (mobile.getText().toString().equals("")) {
                    Toast.makeText(context, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (password.getText().toString().equals("")) {
                    Toast.makeText(context, "Enter Password", Toast.LENGTH_SHORT).show();
                } else {
                    login();
                }
                break;
            case R.id.verify_bt:
                if (otp.getText().toString().equals("")) {
                    Toast.makeText(context, "Enter OTP", Toast.LENGTH_SHORT).show();
                } else {
                    verifyOtp();
                }
                break;
        }
    }

    private void login() {
        ShowDialog(true);
        // The arguments go in the order LoginRequestData takes them: platform, device id,
        // generated key, mobile number, FCM token, password.
        LoginRequestData request = new LoginRequestData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), mobile.getText().toString(), SharedPrefsUtils.getFcm(context), password.getText().toString());
        RestManager.Loginrequest(context, request).enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                ShowDialog(false);
                // A reply with any status other than "1" shows the server's msg and keeps the
                // login form.
                if (response.body() != null && response.body().getStatus().equals("1")) {
                    // The server has sent the OTP; the user stays unstored until it is verified.
                    user = response.body().getData();
                    // The login form is hidden with GONE, so the mobile number can no longer be
                    // edited before it is verified.
                    loginLayout.setVisibility(View.GONE);
                    otpLayout.setVisibility(View.VISIBLE);
                } else if (response.body() != null) {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "No response,Please try after some time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                ShowDialog(false);
                Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void verifyOtp() {
        ShowDialog(true);
        // The mobile number is read from the hidden login field, so it is the same one the login
        // call sent.
        OtpVerifyData request = new OtpVerifyData("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), mobile.getText().toString(), otp.getText().toString());
        RestManager.otp_verify(context, request).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ShowDialog(false);
                JsonObject body = response.body();
                if (body != null && body.get("status").getAsString().equals("1")) {
                    // user was set by the login reply, since the verify button is reachable only
                    // after that reply showed the OTP form.
                    SharedPrefsUtils.setUser_id(context, user.getId());
                    SharedPrefsUtils.setUserHead_id(context, user.getHeadid());
                    SharedPrefsUtils.setUsername(context, user.getName());
                    SharedPrefsUtils.setUserphone(context, user.getPhone());
                    SharedPrefsUtils.setPrayerGroupId(context, user.getPrayer_group());
                    SharedPrefsUtils.setPrayerGroup(context, user.getPrayer_group_name());
                    SharedPrefsUtils.setProfile_pic(context, user.getProfile_pic());
                    SharedPrefsUtils.setFamily_pic(context, user.getFamily_photo());
                    // The three flags are written after the profile fields, so a set login flag
                    // always comes with a stored user.
                    SharedPrefsUtils.setRegister(context, true);
                    SharedPrefsUtils.setLoginFirst(context, false);
                    SharedPrefsUtils.setLogin(context, true);
                    // AutoUpdate is started before Dashboard opens; it stores the server dates,
                    // such as the flash news date that Dashboard compares.
                    startService(new Intent(getBaseContext(), AutoUpdate.class));
                    startActivity(new Intent(Login.this, Dashboard.class));
                    // finish removes Login, so Back from Dashboard leaves the app instead of
                    // returning here.
                    finish();
                } else if (body != null) {
                    Toast.makeText(context, body.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "No response,Please try after some time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ShowDialog(false);
                // onFailure covers no network and replies that could not be read; the OTP form
                // stays open.
                Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
