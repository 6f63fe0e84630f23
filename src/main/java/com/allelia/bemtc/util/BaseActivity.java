package com.allelia.bemtc.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.allelia.bemtc.R;

/**
 * Base of the app's screens: sets the layout from getLayoutResource before the subclass goes on,
 * keeps the activity as context, and offers the toolbar and the progress dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    private ProgressDialog progressDialog;

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the context is already there for anything the layout or
        // the subclass does next.
        context = this;
        // Subclasses find their views only after super.onCreate returns, once this line has run.
        setContentView(getLayoutResource());
    }

    /**
     * Makes the layout's toolbar the action bar with the title in toolbar_title and a back arrow;
     * subclasses handle android.R.id.home.
     */
    public void setToolBar(String title) {
        // Needs a view with id toolbar in the layout, so this only works after onCreate has set
        // it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is turned off because the title goes in toolbar_title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    /**
     * Shows the one progress dialog, or hides it; hiding with nothing shown does nothing.
     */
    public void ShowDialog(boolean show) {
        if (show) {
            // One dialog per activity: it is built the first time and reused after that, so
            // repeated shows never stack dialogs.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Loading...");
                // The user cannot dismiss it, so only ShowDialog(false) closes it.
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
