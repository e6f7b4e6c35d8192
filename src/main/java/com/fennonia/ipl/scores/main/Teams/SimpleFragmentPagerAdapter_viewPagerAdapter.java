package com.fennonia.ipl.scores.main.Teams;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fennonia.ipl.scores.main.livescores.adapter_scoreboard;

/**
 * The same titled pager adapter as adapter_scoreboard, under the addFrag name its callers use.
 */
public class SimpleFragmentPagerAdapter_viewPagerAdapter extends adapter_scoreboard {

    public SimpleFragmentPagerAdapter_viewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFrag(Fragment fragment, String title) {
        addFragment(fragment, title);
    }
}
