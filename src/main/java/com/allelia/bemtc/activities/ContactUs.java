package com.allelia.bemtc.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.allelia.bemtc.R;
import com.allelia.bemtc.model.ContactRequest;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A form that sends the typed message to "Admin" through RestManager.Contact, along with the
 * stored username and a key from CommonUtil.generateKey. A progress dialog shows before the
 * request and is hidden in both callbacks. The activity closes only when the server answers with
 * status "1".
 */
public class ContactUs extends BaseActivity {
    @BindView(R.id.message)
    EditText message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        setToolBar("Contact Us");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.submit_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                // Only an exactly empty string is refused, so text of spaces alone is still sent.
                if (message.getText().toString().equals("")) {
                    Toast.makeText(context, "Enter Message", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown before enqueue. Both onResponse and onFailure hide it,
                    // so it never stays up after the call ends.
                    ShowDialog(true);
                    ContactRequest request = new ContactRequest(SharedPrefsUtils.getUsername(context), "Admin", message.getText().toString(), CommonUtil.generateKey(context));

                    Call<JsonObject> call1 = RestManager.Contact(context, request);
                    call1.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                            ShowDialog(false);
                            JsonObject body = response.body();
                            // body is null for non-2xx responses
                            if (body != null && body.get("status").getAsString().equals("1")) {
                                // On any other status or a null body, the dialog closes, the
                                // screen stays open and no toast is shown.
                                Toast.makeText(context, "Message Sent Successfully", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Failures are only logged, so the user gets no message but can press
                            // submit again.
                            ShowDialog(false);

                            t.printStackTrace();
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.contact;
    }
}
