/*
 * Shows a fading logo screen and then decides where the user goes. onCreate resets the local
 * database when the stored version number is not 10, opens and closes it, and calls
 * StartAnimations. StartAnimations starts a background timer that checks the network once, one
 * second in. With no network the timer calls NavigateToNextActivity straight away; otherwise
 * checkVersion asks the server, and its callbacks show an update dialog, show a not-authorised
 * dialog, or navigate. NavigateToNextActivity opens Dashboard (starting AutoUpdate) for a
 * logged-in user or Login otherwise, and finishes the splash; onDestroy interrupts the timer.
 */
package com.allelia.bemtc.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.allelia.bemtc.R;
import com.allelia.bemtc.app.App;
import com.allelia.bemtc.database.Database;
import com.allelia.bemtc.requestModel.ModifiedDateRequest;
import com.allelia.bemtc.service.AutoUpdate;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.CommonUtil;
import com.allelia.bemtc.util.RestManager;
import com.allelia.bemtc.util.SharedPrefsUtils;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends BaseActivity {
    private Tracker mTracker;
    /**
     * Set in StartAnimations during onCreate; onDestroy calls interrupt on it without a null
     * check, so it must be assigned before the activity can be destroyed.
     */
    private Thread splashTread;
    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.company_logo)
    RelativeLayout companyLogo;

    @Override
    protected int getLayoutResource() {
        return R.layout.splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding looks up app_logo and company_logo in the window's view tree, so it has to run
        // after the content view exists.
        ButterKnife.bind(this);

        Database myDatabase;
        // Any stored value other than 10 deletes the database file, stores 10 and clears the saved
        // modified date, so this reset runs only once until the stored value differs again.
        if(SharedPrefsUtils.getVersion(context)!= 10){
                deleteDatabase(Database.MYDATABASE_NAME);
                SharedPrefsUtils.setVersion(context,10);
                SharedPrefsUtils.clearModifiedDate(context);
        }
        // The handle is opened and closed at once and never used, so Database touches the file
        // once at start-up, after any reset above.
        myDatabase = new Database(this);
        myDatabase.openToRead();
        myDatabase.close();

        StartAnimations();
        mTracker = App.getInstance().getDefaultTracker();

        // Send a screen view.
        App.getInstance().trackScreenView("Splash");
    }

    /**
     * Sends a request carrying the device id, a generated key and the user id, and compares the
     * version in the reply with the installed versionCode.
     */
    private void checkVersion() {
        int v = 0;
        try {
            v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Without package info the request is never sent, so neither callback runs and nothing
            // here navigates.
            return;
        }
        final int finalV = v;
        RestManager.checkversion(context,new ModifiedDateRequest("android",CommonUtil.getDeviceId(context),CommonUtil.generateKey(context),SharedPrefsUtils.getUser_id(context)))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        // A null body or a status other than 1 gives no version to compare, so the
                        // app goes on as after a timeout.
                        if(response.body()!=null && response.body().get("status").getAsInt() == 1) {
                            // Example: installed 5 and server 6 shows the update dialog; installed
                            // 6 and server 6 falls through to the access check.
                            if (finalV < response.body().get("version").getAsInt()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
                                builder.setTitle("Update App");
                                builder.setMessage("For Smooth functioning,Please update the app");
                                builder.setIcon(R.mipmap.ic_launcher);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        final String appPackageName = getPackageName(); // package name of the app
                                        // The market scheme opens the store app; if no activity
                                        // handles it, the web page for the same package opens
                                        // instead.
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }
                                });
                                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel closes the splash without navigating, whereas OK
                                        // leaves the splash open behind the store.
                                        finish();
                                    }
                                });
                                // The reply can arrive after the user has left, so the dialog is
                                // shown only while the activity is not finishing.
                                if (!((Activity) context).isFinishing()) {
                                    builder.show();
                                }
                            }else{
                                // An access value of 1 blocks entry with a dialog whose OK only
                                // closes the splash; any other value lets the user through.
                                if(response.body().get("access").getAsInt() == 1){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
                                    builder.setTitle("Alert");
                                    builder.setMessage("You are not authorised");
                                    builder.setIcon(R.mipmap.ic_launcher);
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                        }
                                    });
                                    if (!((Activity) context).isFinishing()) {
                                        builder.show();
                                    }
                                }else{
                                    NavigateToNextActivity();
                                }

                            }
                        } else {
                            NavigateToNextActivity();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Only a timeout lets the user through. Any other failure re-sends a
                        // cloned call with this same callback a second later, for as long as the
                        // splash is shown.
                        if (t instanceof SocketTimeoutException) {
                            NavigateToNextActivity();
                        } else {
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (!isFinishing() && !isDestroyed()) {
                                    // A Retrofit Call can run only once, so each retry enqueues a
                                    // fresh clone.
                                    call.clone().enqueue(this);
                                }
                            }, 1000);
                        }
                    }
                });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for a 32-bit RGBA surface for the window, once the window exists.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash ends the timer, so no next screen opens after the user has left.
        splashTread.interrupt();
    }

    private void StartAnimations() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // reset rewinds the loaded animation, and clearAnimation drops any animation still running
        // on lin_lay before the new one starts.
        anim.reset();
        LinearLayout l = findViewById(R.id.lin_lay);
        l.clearAnimation();
        l.startAnimation(anim);

        splashTread = new Thread() {
            @Override
            public void run() {
                // Counts in 100 ms steps up to 2200. The check fires once, at exactly 1000, and
                // the loop then sleeps on until 2200 and ends without navigating itself, so moving
                // on depends on the branch taken at 1000.
                int waited = 0;
                // Splash screen pause time
                while (waited < 2200) {
                    try {
                        if (waited == 1000) {
                            // This runs on the timer thread, so the request is enqueued from here,
                            // and when offline NavigateToNextActivity starts the next screen from
                            // this thread.
                            if (CommonUtil.isNetworkAvailable(context)) {
                                checkVersion();
                            } else {
                                NavigateToNextActivity();
                            }
                        }
                        sleep(100);
                        waited += 100;
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };

        splashTread.start();
    }

    //Navigate to next activity by checking the requirements
    private void NavigateToNextActivity() {
        // AutoUpdate starts only for a logged-in user, before Dashboard opens. Both branches
        // finish the splash, so Back from the next screen does not return here.
        if (SharedPrefsUtils.isLogin(this)) {
            /**
             * start service to send and receive data periodically
             */
            startService(new Intent(getBaseContext(), AutoUpdate.class));
            startActivity(new Intent(Splash.this, Dashboard.class));
        } else {
            startActivity(new Intent(Splash.this, Login.class));

        }
        finish();
    }

}
