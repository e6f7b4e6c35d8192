/*
 * Hosts a two-tab pager of hall-of-fame screens under a banner ad. onCreate places and loads the
 * banner, fills the pager with the records and winners fragments, and then binds the tab strip to
 * the pager. onDestroy releases the banner.
 */
package com.fennonia.ipl.scores.main.Hall_of_Fame;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fennonia.ipl.scores.main.R;
import com.fennonia.ipl.scores.main.Teams.SimpleFragmentPagerAdapter_viewPagerAdapter;

public class mainActivityHallOfFame extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AdView fbbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_hall_of_fame);

        // The ad placement id comes from the string resource fbbanner. The view is added to
        // banner_container before loadAd is called.
        String fbbanner_id=getResources().getString(R.string.fbbanner);
        fbbanner=new AdView(this,fbbanner_id, AdSize.BANNER_HEIGHT_50);
        LinearLayout banner_container=(LinearLayout)findViewById(R.id.banner_container);
        banner_container.addView(fbbanner);
        fbbanner.loadAd();

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Runs before setupWithViewPager, so the pager already has its adapter when the tabs are
        // built from its pages.
        createViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        tabLayout.setupWithViewPager(viewPager);


    }

    private void createViewPager(ViewPager viewPager) {

        SimpleFragmentPagerAdapter_viewPagerAdapter adapter = new SimpleFragmentPagerAdapter_viewPagerAdapter(getSupportFragmentManager());

        // The records fragment is added first and winners second, each with its title from a
        // string resource.
        adapter.addFrag(new records(), getString(R.string.titleI));
        adapter.addFrag(new winners(), getString(R.string.titleJ));
        viewPager.setAdapter(adapter);


    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy. fbbanner is assigned in onCreate, so it is set here
        // unless onCreate stopped before that point.
        fbbanner.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();

    }
}
