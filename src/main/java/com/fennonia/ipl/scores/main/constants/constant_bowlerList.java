/*
 * Plain holder for one bowler's figures; every field, including overs, runs and counts, is a
 * String and must be parsed before any arithmetic.
 */
package com.fennonia.ipl.scores.main.constants;

public class constant_bowlerList {

    public String bowler_Name;
    public String bowler_over;
    public String bowler_maiden;
    public String bowler_run;
    public String bowler_wicket;
    public String bowler_sr;
    public String bowler_wideballs;
    public String bowler_noballs;

}
