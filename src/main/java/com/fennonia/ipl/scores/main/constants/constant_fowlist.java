/*
 * Plain holder of four public String fields: a batsman name, wicket, over and run.
 */
package com.fennonia.ipl.scores.main.constants;

public  class constant_fowlist {
    public String batesmanName;
    public String wicket;
    public String over;
    public String run;
    }
