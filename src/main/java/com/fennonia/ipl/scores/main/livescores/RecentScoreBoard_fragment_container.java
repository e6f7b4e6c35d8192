/*
 * Match screen opened by tapping a recent card. It shows two tabs, Match Details then ScoreBoard,
 * with no Mini Score tab and no status-only fallback. Before starting it, MyAdapter stores the
 * tapped row and mode as statics in constants_score_main.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.fennonia.ipl.scores.main.R;

public class RecentScoreBoard_fragment_container extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout; // for setting up fragments



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board_container_recent);
        makeFragments();
    }


    private void makeFragments() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_id);

        adapter_scoreboard adapter = new adapter_scoreboard(getSupportFragmentManager());

        adapter.addFragment(new matchDetails_fragment(), "Match Details");
        adapter.addFragment(new inning_scoreboard_fragment(), "ScoreBoard");

        viewPager.setAdapter(adapter);


        tabLayout = (TabLayout) findViewById(R.id.tablayout_id);
        // Linked after setAdapter so the two tabs are built from the pages; with no tab selected,
        // the screen opens on Match Details.
        tabLayout.setupWithViewPager(viewPager);




    }
}
