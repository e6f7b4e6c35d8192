/*
 * Match screen opened by tapping a live card. It reads MyAdapter's static noMiniscore and status,
 * which the card's click handler sets just before starting this activity. When a mini score
 * exists, it shows three tabs (match details, mini score, scoreboard) and opens on the mini score.
 * Otherwise it hides the pager and tabs and shows only a status line. The public static team-name
 * fields are shared slots other classes can read and write.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.fennonia.ipl.scores.main.R;

public class LivescoreBoard_fragments_container extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout; // for setting up fragments

    public static String batTeamName; // batting team name
    public static String bowlTeamName; // bowling team name

    TextView currentStatus;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_board_container);

        // The status view is looked up up front because only the no-mini-score branch makes it
        // visible and fills it.
        currentStatus = (TextView) findViewById(R.id.currnt_status);

        makeFragments();


    }


    private void makeFragments() {
        viewPager = (ViewPager) findViewById(R.id.viewpager_id);


        adapter_scoreboard adapter = new adapter_scoreboard(getSupportFragmentManager());


        // noMiniscore is a boolean, so exactly one of the two branches runs.
        if (MyAdapter.noMiniscore  == false) {
            adapter.addFragment(new matchDetails_fragment(), "Match Details");
            adapter.addFragment(new miniscore_scoreboard_fragment(), "Mini Score");
            adapter.addFragment(new inning_scoreboard_fragment(), "ScoreBoard");

            viewPager.setAdapter(adapter);


            tabLayout = (TabLayout) findViewById(R.id.tablayout_id);
            tabLayout.setupWithViewPager(viewPager);

            // Index 1 is Mini Score because of the addFragment order above; this must follow
            // setupWithViewPager, which creates the tabs.
            tabLayout.getTabAt(1).select();
            // open on the Mini Score tab

        } else if (MyAdapter.noMiniscore == true) {


            // HIDE VIEW PAGER AND TAB LAYOUT
            tabLayout = (TabLayout) findViewById(R.id.tablayout_id);

            // viewPager was already found at the top of makeFragments; in this branch no adapter
            // is ever set on it.
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);

// show only the match status instead
            currentStatus.setVisibility(View.VISIBLE);
            // The status is appended after "This match ", e.g. a status of "was abandoned" shows
            // "This match was abandoned".
            currentStatus.setText("This match " + MyAdapter.status);

        }
    }
}
