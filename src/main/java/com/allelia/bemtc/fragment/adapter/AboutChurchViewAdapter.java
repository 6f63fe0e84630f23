/*
 * Supplies the four tabs of the about-church pager. getItem creates a new fragment for each
 * position and passes position plus one as its page number. getPageTitle returns the label at the
 * same index. getCount is fixed at 4 to match the labels and switch cases; a position outside 0 to
 * 3 makes getItem return null and getPageTitle throw.
 */
package com.allelia.bemtc.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.allelia.bemtc.fragment.FragmentCommittee;
import com.allelia.bemtc.fragment.FragmentContact;
import com.allelia.bemtc.fragment.FragmentHistory;
import com.allelia.bemtc.fragment.FragmentWorshipTime;

public class AboutChurchViewAdapter extends FragmentStatePagerAdapter {
    private  final int pagecount=4;
    /**
     * Tab labels in page order; index i names the fragment that getItem creates for i, e.g. 3 is
     * "Worship Timings".
     */
    private String tabname[] = new String[]{"About Church", "History", "Committee Members","Worship Timings"};

    public AboutChurchViewAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return FragmentContact.newInstance(i + 1);
            case 1:
                 return FragmentHistory.newInstance(i + 1);
            case 2:
                return FragmentCommittee.newInstance(i + 1);
            case 3:
                return FragmentWorshipTime.newInstance(i + 1);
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
