/*
 * Supplies a two-page pager: page 0 is a birthday fragment and page 1 an anniversary fragment,
 * each titled from tabname by position.
 */
package com.allelia.bemtc.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.bemtc.fragment.FragmentAnniversary;
import com.allelia.bemtc.fragment.FragmentBirthday;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private final int pagecount = 2;
    private String tabname[] = {"Birthday", "Anniversary"};

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int i) {

        switch (i) {
            case 0:
                // newInstance receives the 1-based page number: 1 here and 2 for the anniversary
                // page.
                return FragmentBirthday.newInstance(i + 1);
            case 1:
                return FragmentAnniversary.newInstance(i + 1);
        }
        // Reached only for positions other than 0 and 1, which lie outside the count of two.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabname[position];
    }

    @Override
    public int getCount() {
        return pagecount;
    }
}
