/*
 * Hosts the team pages in swipeable tabs, with a banner ad above them. onCreate sets the layout,
 * creates an Audience Network banner from a string resource, adds it to its container and loads
 * it. It then fills the ViewPager with eight fragments and binds the TabLayout to it. onDestroy
 * releases the banner. createTabIcons can replace tab labels with icon views, but only once the
 * tabs exist.
 */
package com.fennonia.ipl.scores.main.Teams;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fennonia.ipl.scores.main.R;

public class teams_Activity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Created in onCreate and destroyed in onDestroy; the activity owns it for its whole lifetime.
     */
    private AdView fbbanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_);
        String fb_id_banner = getResources().getString(R.string.fbbanner);
        // The placement id comes from R.string.fbbanner, and BANNER_HEIGHT_50 fixes the banner
        // height at 50dp.
        fbbanner = new AdView(this, fb_id_banner, AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        // The ad is loaded only after the view is in the container, so it shows as soon as it
        // arrives.
        fbbanner.loadAd();

        viewPager   =   (ViewPager)findViewById(R.id.viewPager);
        // The pager must get its adapter before setupWithViewPager below, because TabLayout builds
        // its tabs from that adapter's pages and titles.
        createViewPager(viewPager);
        tabLayout   =   (TabLayout)findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Needs tabLayout bound to a pager with at least eight pages; getTabAt returns null for a
     * missing index, which makes setCustomView throw NullPointerException. Tab i gets title A
     * through H in the same order that createViewPager adds the fragments, and only tab 0 uses the
     * img drawable while the rest use home.
     */
    private void createTabIcons(){

        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText(R.string.titleA);
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img, 0, 0);
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText(R.string.titleB);
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home, 0, 0);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabThree.setText(R.string.titleC);
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home, 0, 0);
        tabLayout.getTabAt(2).setCustomView(tabThree);

        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFour.setText(R.string.titleD);
        tabFour.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home, 0, 0);
        tabLayout.getTabAt(3).setCustomView(tabFour);

        TextView tabFive = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFive.setText(R.string.titleE);
        tabFive.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home, 0, 0);
        tabLayout.getTabAt(4).setCustomView(tabFive);

        TextView tabSix = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabSix.setText(R.string.titleF);
        tabSix.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home, 0, 0);
        tabLayout.getTabAt(5).setCustomView(tabSix);

        TextView tabSeven = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabSeven.setText(R.string.titleG);
        tabSeven.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home, 0, 0);
        tabLayout.getTabAt(6).setCustomView(tabSeven);

        TextView tabEight = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabEight.setText(R.string.titleH);
        tabEight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home, 0, 0);
        tabLayout.getTabAt(7).setCustomView(tabEight);
    }
    /**
     * The order of the addFrag calls sets the page positions: PageFragment is position 0 with
     * titleA, and PageFragment7 is position 7 with titleH. The parameter named ViewPager shadows
     * the class name inside this method.
     */
    private void createViewPager(ViewPager ViewPager){
        SimpleFragmentPagerAdapter_viewPagerAdapter adapter =   new SimpleFragmentPagerAdapter_viewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(          new PageFragment(),     getString(R.string.titleA));
        adapter.addFrag(          new PageFragment1(),    getString(R.string.titleB));
        adapter.addFrag(          new PageFragment2(),    getString(R.string.titleC));
        adapter.addFrag(          new PageFragment3(),    getString(R.string.titleD));
        adapter.addFrag(          new PageFragment4(),    getString(R.string.titleE));
        adapter.addFrag(          new PageFragment5(),    getString(R.string.titleF));
        adapter.addFrag(          new PageFragment6(),    getString(R.string.titleG));
        adapter.addFrag(          new PageFragment7(),    getString(R.string.titleH));
        ViewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        fbbanner.destroy();
        super.onDestroy();
    }
}
