/*
 * Shows one obituary. The toolbar takes the title extra and the msg_content extra is rendered as
 * HTML. The photo at the url extra is loaded by Picasso into the image view while a shimmer plays
 * over it. Home in the toolbar goes back.
 */
package com.allelia.bemtc.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.allelia.bemtc.R;
import com.allelia.bemtc.custom.CustomTextView;
import com.allelia.bemtc.util.BaseActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * One obituary: the title extra in the toolbar, the photo from the url extra, shimmering until it
 * has loaded, and the msg_content extra, HTML, below it.
 */
public class ObituaryDetail extends BaseActivity {
    CustomTextView achansMessageContent;
    RelativeLayout achenMsgDetail;
    AppCompatImageView obituaryImg;
    ShimmerFrameLayout shimmerViewContainer;

    @Override
    protected int getLayoutResource() {
        return R.layout.obituary_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolBar(getIntent().getStringExtra("title"));
        achansMessageContent.setText(Html.fromHtml(getIntent().getStringExtra("msg_content")));
        // The shimmer starts before the request so that it plays while the image loads.
        shimmerViewContainer.startShimmer();
        // Picasso loads in the background and shows the no_person drawable until it is done. Both
        // callbacks stop the shimmer, so a failed download does not leave it running.
        Picasso.get().load(getIntent().getStringExtra("url")).placeholder(R.drawable.no_person).into(obituaryImg, new Callback() {
            @Override
            public void onSuccess() {
                shimmerViewContainer.stopShimmer();
            }

            @Override
            public void onError(Exception e) {
                shimmerViewContainer.stopShimmer();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
