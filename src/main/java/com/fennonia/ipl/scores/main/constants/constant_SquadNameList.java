/*
 * Holds one squad player's name in a single public mutable String field.
 */
package com.fennonia.ipl.scores.main.constants;

public class constant_SquadNameList {

    public String squad_player_Name;
}
