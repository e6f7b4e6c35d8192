/*
 * The activity creates its Facebook banner in onCreate and destroys it in onDestroy, so the banner
 * lives exactly as long as the screen. makeFragments builds an adapter_scoreboard holding the two
 * fragments and links the TabLayout to the ViewPager that shows them.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fennonia.ipl.scores.main.R;

/**
 * Live and recent matches screen: two tabs holding liveMatch_fragment and
 * recentMatches_fragment, plus a banner ad added to banner_container.
 */
public class LiveScore extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout; // for setting up fragments

    public static boolean isLiveHad_miniscore;

    private AdView fbbanner;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_score);

//        Fb add

        String add = this.getResources().getString(R.string.fbbanner);
        // The placement string comes from resources, and the view is attached to banner_container
        // before loadAd.
        fbbanner = new AdView(this, add,  AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();


        makeFragments();

    }


    private void makeFragments() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_id);

        // The order of addFragment calls fixes the page and tab order: Live Matches is page 0 and
        // Recent Matches is page 1.
        adapter_scoreboard adapter = new adapter_scoreboard(getSupportFragmentManager());
        adapter.addFragment(new liveMatch_fragment(), "Live Matches");
        adapter.addFragment(new recentMatches_fragment(), "Recent Matches");
        viewPager.setAdapter(adapter);


        tabLayout = (TabLayout) findViewById(R.id.tablayout_id);
        // Called after setAdapter, so the tabs are built from the two pages just added.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        fbbanner.destroy();
        super.onDestroy();
    }

}
