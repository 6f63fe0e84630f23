/*
 * Supplies the two tabs of a pager: announcements at position 0 and obituaries at 1. Each fragment
 * gets position plus one as its page number, and the title comes from the matching tabname entry.
 * Positions other than 0 or 1 give a null fragment.
 */
package com.allelia.bemtc.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.bemtc.fragment.FragmentAnnouncement;
import com.allelia.bemtc.fragment.FragmentObituary;

public class ObituaryViewAdapter extends FragmentStatePagerAdapter {
    private  final int pagecount=2;
    private String tabname[] = new String[]{"Announcements", "Obituary"};

    public ObituaryViewAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return FragmentAnnouncement.newInstance(i + 1);
            case 1:
                 return FragmentObituary.newInstance(i + 1);
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.tabname[i];
    }
    @Override
    public int getCount() {
        return pagecount;
    }
}
