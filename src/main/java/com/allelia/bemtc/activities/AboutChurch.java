/*
 * Puts AboutChurchViewAdapter's pages into a swipeable pager with a tab strip above it, under a
 * toolbar titled by setToolBar; the Up arrow acts as Back.
 */
package com.allelia.bemtc.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.allelia.bemtc.R;
import com.allelia.bemtc.fragment.adapter.AboutChurchViewAdapter;
import com.allelia.bemtc.util.BaseActivity;

/**
 * About the church, its history, committee members and worship timings as tabs.
 */
public class AboutChurch extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        // The layout supplies the viewpager3 and pagetab3 ids that onCreate looks up;
        // BirthdayAnniversary uses the same one.
        return R.layout.obituary_viewpager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolBar("About Church");
        ViewPager pager = findViewById(R.id.viewpager3);
        pager.setAdapter(new AboutChurchViewAdapter(getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.pagetab3);
        // setupWithViewPager builds one tab per adapter page, titled from the adapter, and keeps
        // tab taps and swipes in step.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow reports android.R.id.home; it is handled as Back, and the item
        // still goes on to the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
