/*
 * Plain holder for one match's details, kept as text fields and one flag, plus static fields
 * shared by all instances: two feed address strings, the live and recent match lists, and the ints
 * liveOrRecent and currentListPositions.
 */
package com.fennonia.ipl.scores.main.livescores;

import java.util.ArrayList;

public class constants_score_main {       // class for storing match details

    public String mnum, mchDesc, date, team1Name, team2Name, team1_fName, team1_sName,
            team2_fName, team2_sName, mchState, team2_flag, status, datapath, src, vcity, vcountry, type, time, nonStriker_runs,
            nonStriker_fullName, nonStriker_sixes, nonStriker_balls, nonStriker_fours, nsbowler_fullName, nsbowler_overs, nsbowler_maidens,
            nsbowler_wicket, nsbowler_runs, stTme, runs, noOfInnings, lastWicket, strikerfullName, ground, decisn, reqRR, currentRR;

    public String batteamid, batteamscore, strkerRun, balls, overs, fours, sixes, partnership, srs, bowlteamscore, bowlteamid, bowlteamovers, bowler_fullName, bowler_overs, bowler_maidens, bowler_runs, bowler_wicket;

    /**
     * A primitive boolean, so it reads false until some code sets it.
     */
    public boolean hasminiscore;

    public static String recentScore_json_url = "http://mapps.cricbuzz.com/cbzandroid/2.0/archivematches.json";
    public static String liveScore_json_url = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
    /**
     * Static, so one pair of lists exists for the whole process; both stay null until some code
     * assigns them.
     */
    public static ArrayList<constants_score_main> live_const_list, recent_const_list;

    public static int liveOrRecent;


    public String matchId, flag, id, team1_id, team2_id;

    public String prev_ovr,TW;

    /**
     * Static like liveOrRecent, so any screen reading it sees the value last written by any other.
     */
    public static int currentListPositions;

}
