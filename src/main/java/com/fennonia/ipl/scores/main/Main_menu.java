/*
 * Shows the home screen and sends each of its six buttons to a different screen through an
 * explicit Intent. Before wiring the buttons it calls AdsManager.init, which builds and loads the
 * shared interstitial only while none exists yet. The buttons come from activity_main_menu, so
 * setContentView must run before the findViewById calls.
 */
package com.fennonia.ipl.scores.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.fennonia.ipl.scores.main.Editor.FrameEditorActivityNew;
import com.fennonia.ipl.scores.main.Hall_of_Fame.mainActivityHallOfFame;
import com.fennonia.ipl.scores.main.Teams.teams_Activity;
import com.fennonia.ipl.scores.main.creation.MyCreationActivty;
import com.fennonia.ipl.scores.main.livescores.LiveScore;
import com.fennonia.ipl.scores.main.schedule.Schedule;

/**
 * Home screen and launcher: one button per screen. It also sets up the shared interstitial.
 */
public class Main_menu extends AppCompatActivity {

    Button btnLive, btnSchedule, btnTeams, btnHallOfFame, btnEditor, btnCreation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // init hands the ad the application context, not this activity. A recreated menu calling
        // it again finds the ad already made and does nothing.
        AdsManager.init(this);

        btnLive = (Button) findViewById(R.id.btnLive);
        btnSchedule = (Button) findViewById(R.id.btnSchedule);
        btnTeams = (Button) findViewById(R.id.btnTeams);
        btnHallOfFame = (Button) findViewById(R.id.btnHallOfFame);
        btnEditor = (Button) findViewById(R.id.btnEditor);
        btnCreation = (Button) findViewById(R.id.btnCreation);

        openOnClick(btnLive, LiveScore.class);
        openOnClick(btnSchedule, Schedule.class);
        openOnClick(btnTeams, teams_Activity.class);
        openOnClick(btnHallOfFame, mainActivityHallOfFame.class);
        openOnClick(btnEditor, FrameEditorActivityNew.class);
        openOnClick(btnCreation, MyCreationActivty.class);
    }

    /**
     * The target class is final so the anonymous listener can read it when the click arrives. The
     * Intent uses Main_menu.this as its context because plain this would be the listener.
     */
    private void openOnClick(Button button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main_menu.this, screen));
            }
        });
    }
}
