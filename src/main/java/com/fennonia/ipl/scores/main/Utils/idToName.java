/*
 * Maps string ids to a team name or a flag drawable through switch statements. Results are kept in
 * fields, so an unmatched id returns whatever the previous call on the same instance set, or null
 * or 0 on a fresh instance.
 */
package com.fennonia.ipl.scores.main.Utils;

import com.fennonia.ipl.scores.main.R;

public class idToName {
    private String  id_player;
    private String name;
    private int drawable;

    public String getTeamName(String id_player) {
        this.id_player=id_player;
        // A switch on a String throws NullPointerException when id_player is null.
        switch (id_player){
            case"27":name="Islamabad United"; break;
            case"96":name="Lahore Qalandars"; break;
            case"11":name="Karachi Kings";    break;
            case"258":name="Peshawar Zalmi";    break;
            case"5" :name="Multan Sultans";    break;
            case"99":name="Quetta Gladiators"; break;
        }
        return name;
    }

    public int getTeamflag(String id_player) {
        this.id_player=id_player;
        switch (id_player){
            // Ids 330 and 331 both resolve to challengers1.
            case "330": drawable= R.drawable.challengers1; break;
            case "331": drawable=R.drawable.challengers1;break;
            case "334": drawable=R.drawable.rajisthan;break;
            case "333": drawable=R.drawable.chennai;break;
            case "332": drawable=R.drawable.punjab;break;
            case "437": drawable=R.drawable.kolkata;break;
        }
        return drawable;
    }
}
