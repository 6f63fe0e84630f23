/*
 * Shows one message: the toolbar is titled with the intent's title extra and the msg_content extra
 * fills the text view; the toolbar's home button goes back.
 */
package com.allelia.bemtc.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.allelia.bemtc.R;
import com.allelia.bemtc.util.BaseActivity;

/**
 * One message in full: the title extra in the toolbar and the msg_content extra, HTML, below it.
 */
public class MsgDetail extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.msg_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar(getIntent().getStringExtra("title"));
        TextView content = findViewById(R.id.achans_message_content);
        // Html.fromHtml turns the markup into styled text, so tags are rendered rather than shown
        // literally.
        content.setText(Html.fromHtml(getIntent().getStringExtra("msg_content")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The item still goes to the superclass, whose result is returned even after home has gone
        // back.
        return super.onOptionsItemSelected(item);
    }
}
