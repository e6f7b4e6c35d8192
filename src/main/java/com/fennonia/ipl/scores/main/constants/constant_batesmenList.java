/*
 * Plain holder for one batsman's scorecard row; every value, numbers included, is kept as a
 * String.
 */
package com.fennonia.ipl.scores.main.constants;

public class constant_batesmenList {

    public String batsmanName;
    public String outdescription;
    public String runs;
    public String balls;
    public String fours;
    public String sixs;
    public String sr;
}
