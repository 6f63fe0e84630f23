/*
 * Turns taps on the developer's contact views into intents, with onViewClicked picking the action
 * by the tapped view's id. For calling, mailing and the web site, the tapped view's own shown text
 * is the data, so changing that text in the layout changes where the tap leads. The two store
 * buttons build their targets from this app's package name or a fixed link instead.
 */
package com.allelia.bemtc.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allelia.bemtc.R;
import com.allelia.bemtc.util.BaseActivity;
import com.allelia.bemtc.util.Util;

/**
 * The developer's contacts: the number, address and site shown are what the buttons dial, mail and
 * open; the store buttons open the app's store pages.
 */
public class AboutDeveloper extends BaseActivity {
    /**
     * Opened unchanged with ACTION_VIEW by the appstore_id button.
     */
    private static final String APP_STORE = "https://apps.apple.com/app/id0000000000";

    @Override
    protected int getLayoutResource() {
        return R.layout.about_developer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar("About Developer");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call:
                // The tapped view is cast to TextView, and its shown number is what Util.call
                // dials.
                Util.call(context, ((TextView) view).getText().toString());
                break;
            case R.id.email:
                // ACTION_SENDTO with a mailto: URI offers only apps that handle mail; the address
                // is the view's text.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ((TextView) view).getText())));
                break;
            case R.id.playstore_bt:
                try {
                    // The market: scheme opens the store app straight on this app's page, found by
                    // its package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    // When no app handles market: links, startActivity throws
                    // ActivityNotFoundException, so the same page is opened on the web instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.appstore_id:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_STORE)));
                break;
            case R.id.open_website:
                // The shown text itself is parsed as the address to open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((TextView) view).getText().toString())));
                break;
        }
    }
}
