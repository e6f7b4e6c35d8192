/*
 * Plain holder for one match's mini score snapshot: team names and ids, both team scores, the
 * batting side's wickets, the last wicket, the striker and non-striker lines, two sets of bowler
 * figures, recent overs, partnership and run rates. Every field is a public String with no
 * default, so a field nobody sets stays null. Numeric values such as runs, balls, overs and rates
 * must be parsed before any arithmetic.
 */
package com.fennonia.ipl.scores.main.constants;

public   class constant_miniscores {

    public String team1Name;
    public String team2Name;
    public String status;
    public String batteamscore;
    public String bowlteamscore;
    public String batingTeamWickets;
    public String lastWicket;
    public String bowler_fullName;
    public String bowler_overs;
    public String bowler_maidens;
    public String bowler_runs;
    public String bowler_wicket;
    public String strikerfullName;
    public String strkerRun;
    public String balls;
    public String fours;
    public String sixes;
    public String team2_id;
    public String team1_id;
    public String batteamid;
    public String bowlteamid;
    public String nonStriker_fullName;
    public String nonStriker_runs;
    public String nonStriker_balls;
    public String nonStriker_fours;
    public String nonStriker_sixes;
    public String overs;
    public String nsbowler_fullName;
    public String nsbowler_overs;
    public String nsbowler_maidens;
    public String nsbowler_runs;
    public String nsbowler_wicket;
    public String prev_ovr;
    public String partnership;
    public String currentRR;
    public String reqRR;

}
