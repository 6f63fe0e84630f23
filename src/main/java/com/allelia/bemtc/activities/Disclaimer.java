/*
 * Shows terms-and-conditions text fetched from a server. onCreate binds the views, builds a
 * request from the device's Android ID and a generated key, and enqueues it with this activity as
 * the callback. It then shows a progress dialog, which onResponse or onFailure hides again. Only a
 * response body whose status is 1 fills the text view, with the term_condition string rendered as
 * HTML.
 */
package com.allelia.bemtc.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.allelia.bemtc.R;
import com.allelia.bemtc.model.RequestData;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Disclaimer extends BaseActivity implements Callback<JsonObject> {

    @BindView(R.id.content)
    TextView content;

    @Override
    protected int getLayoutResource() {
        return R.layout.disclaimer;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("Terms & Conditions");

        // The request carries the platform name, the device's Android ID and a key from
        // CommonUtil.generateKey; the activity acts as its Retrofit callback.
        RequestData requestData = new RequestData("android", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), CommonUtil.generateKey(Disclaimer.this), "YOUR_APP_ID");
        RestManager.Disclaimer(context, requestData).enqueue(this);
        // Retrofit delivers Android callbacks on the main thread after this returns, so showing
        // the dialog after enqueue still comes before either callback hides it.
        ShowDialog(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The home button goes back; the method then still returns the superclass result.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        ShowDialog(false);
        // A null body or any status other than 1 leads to the toast. The nested terms object is
        // read only after the status check passes.
        if(response.body() != null && response.body().get("status").getAsInt() == 1){
            content.setText(Html.fromHtml(response.body().get("terms").getAsJsonObject().get("term_condition").getAsString()));
        }else{
            Toast.makeText(context, "No response,Please try after some time", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // On network failure the dialog is hidden and a message says so; the content stays empty.
        ShowDialog(false);
        Toast.makeText(context, "No Response,Check internet connection", Toast.LENGTH_SHORT).show();
    }
}
