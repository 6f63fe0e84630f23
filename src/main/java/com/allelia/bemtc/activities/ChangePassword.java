/*
 * Checks the two fields, then posts the new password with the platform, device id, generated key
 * and stored user id, keeping a progress dialog up while the call runs. A reply with a body always
 * shows the server's msg; status "1" then closes the screen, while any other status leaves it open
 * for another try.
 */
package com.allelia.bemtc.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomEditText;
import com.allelia.bemtc.model.ChangePassRequest;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the stored user's new password once both fields hold the same, non-empty text.
 */
public class ChangePassword extends BaseActivity {
    CustomEditText newpass;
    CustomEditText confirmpass;

    @Override
    protected int getLayoutResource() {
        return R.layout.change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Change Password");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        // Text is compared exactly as typed, so spaces count; the empty check comes first, so two
        // empty fields never reach the match check or the server.
        String password = newpass.getText().toString();
        if (password.equals("")) {
            Toast.makeText(context, "Enter New Password", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(confirmpass.getText().toString())) {
            Toast.makeText(context, "Passwords do not match", Toast.LENGTH_SHORT).show();
        } else {
            ShowDialog(true);
            // The user id is whatever SharedPrefsUtils stored at login.
            ChangePassRequest request = new ChangePassRequest("android", CommonUtil.getDeviceId(context), CommonUtil.generateKey(context), password, SharedPrefsUtils.getUser_id(context));
            RestManager.ChangePass(context, request).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The dialog is dismissed first on every path, so it never stays up after the
                    // call ends.
                    ShowDialog(false);
                    JsonObject body = response.body();
                    // Retrofit gives a null body for a non-2xx reply or an empty one, so this
                    // branch also covers server errors.
                    if (body == null) {
                        Toast.makeText(context, "No response,Please try after some time", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, body.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                    // Only status "1" closes the screen, returning to whatever opened it.
                    if (body.get("status").getAsString().equals("1")) {
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    ShowDialog(false);
                    // onFailure covers no network and replies that could not be read.
                    Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
