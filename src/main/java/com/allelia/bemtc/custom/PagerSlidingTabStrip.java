package com.allelia.bemtc.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one for each page of a ViewPager, titled by the adapter's
 * getPageTitle: tapping a tab shows its page, and the tab of the page shown stands out. Calling
 * setViewPager again, as for a pager with a new adapter, builds the tabs anew.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets a few short tabs stretch the strip across the full width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) {
            // Drops the old pager's listener so that pager can no longer move this strip's
            // highlight.
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        pager.addOnPageChangeListener(pageListener);
        // The old tabs are removed before the new ones are built, so tabs never double up.
        tabsContainer.removeAllViews();
        // 16 dp in pixels; at density 2 this is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        // The pager must already have its adapter, since the tab count and titles are read from it
        // here.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(Color.WHITE);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Marks the current page at once, since onPageSelected fires only on a later change.
        select(pager.getCurrentItem());
    }

    /** The shown page's tab at full strength, the others dimmed, and the shown one scrolled to. */
    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
        View tab = tabsContainer.getChildAt(position);
        // getChildAt gives null for a position with no tab, so an empty strip is left unscrolled.
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
    }
}
