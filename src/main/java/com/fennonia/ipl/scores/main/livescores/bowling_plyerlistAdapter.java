/*
 * Feeds a list view with the bowling rows of one innings, read from the inning_scoreboard_fragment
 * given to the constructor. inning_num, fixed at construction, selects one of the fragment's four
 * bowling lists, and getCount and setData switch on it the same way so count and contents match.
 * Each getView call inflates a new row, binds its eight text views into the adapter's fields in
 * getReferences, then copies one bowler's values into them in setData. The fields are shared
 * across rows, so those two calls must stay in that order within one getView call.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennonia.ipl.scores.main.R;

/**
 * Bowling counterpart of the batting adapter: inning_num 1 to 4 picks bowl_ining1 through
 * bowl_ining4_players_list for both the count and the rows.
 */
public class bowling_plyerlistAdapter extends BaseAdapter {

    /**
     * Fragment holding the four bowling lists and supplying the context; it must be attached to an
     * activity when the adapter is built.
     */
    inning_scoreboard_fragment inn1_scrbd_obj;
    int inning_num;

    Context context;
    /**
     * Size from the latest getCount call; for an inning_num outside 1 to 4 no case runs, so it
     * stays at its last value, or 0 before any.
     */
    int returnSize;

    /**
     * batsman_name shows the bowler's name here; it is bound to the view id batesman_name, the
     * same id the batting row layout uses.
     */
    TextView batsman_name, batsman_over,bowler_maiden, bowler_wideball, bowler_noball, bowler_wicket,bowler_runs,bolwer_sr;

    public bowling_plyerlistAdapter(inning_scoreboard_fragment inn, int inning_num) {
        this.inning_num = inning_num;
        this.inn1_scrbd_obj = inn;
        // getActivity returns null while the fragment is detached, and getView would then fail on
        // the null context.
        this.context = inn1_scrbd_obj.getActivity();
    }

    @Override
    public int getCount() {
        // Must select the same list as setData, or rows would be requested for positions the other
        // list does not have.
        switch (inning_num) {
            case 1:
                returnSize = inn1_scrbd_obj.bowl_ining1_players_list.size();
                break;
            case 2:
                returnSize = inn1_scrbd_obj.bowl_ining2_players_list.size();
                break;
            case 3:
                returnSize = inn1_scrbd_obj.bowl_ining3_players_list.size();
                break;
            case 4:
                returnSize = inn1_scrbd_obj.bowl_ining4_players_list.size();
                break;
        }

        return returnSize;
    }

    @Override
    public Object getItem(int position) {
        // Rows are filled by index from the fragment's list, so no item object is returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated each call; with a null parent the row's
        // root layout parameters are not applied against the list.
        View singleRowView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_bowling_adapter, null);

        // Must run before setData, which writes into the fields this call assigns.
        getReferences(singleRowView);
        setData(position);
        return singleRowView;
    }


    /**
     * Each lookup expects the id to exist in item_bowling_adapter; a missing id leaves the field
     * null and the matching setText in setData throws.
     */
    private void getReferences(View srv) {
        batsman_name = (TextView) srv.findViewById(R.id.batesman_name);
        batsman_over = (TextView) srv.findViewById(R.id.bowler_overs);
        bowler_maiden = (TextView) srv.findViewById(R.id.boler_maidens);
        bowler_runs = (TextView) srv.findViewById(R.id.bowler_runs);
        bowler_wicket = (TextView) srv.findViewById(R.id.bowler_wickets);
        bowler_noball = (TextView) srv.findViewById(R.id.bowler_noballs);
        bowler_wideball = (TextView) srv.findViewById(R.id.bowler_wideballs);
        bolwer_sr = (TextView) srv.findViewById(R.id.bowler_sr);
    }

    private void setData(int position) {

        // position is below the size getCount read from the same list; a list that shrinks between
        // the two calls makes get throw IndexOutOfBoundsException.
        switch (inning_num) {
            case 1:
                // Example: inning_num 3 with four bowlers in bowl_ining3_players_list gives a
                // count of 4, and row 2 shows the third bowler's name, overs, maidens, runs,
                // wickets, no-balls, wides and bowler_sr.
                batsman_name.setText(inn1_scrbd_obj.bowl_ining1_players_list.get(position).bowler_Name);
                batsman_over.setText(inn1_scrbd_obj.bowl_ining1_players_list.get(position).bowler_over);
                bowler_maiden.setText(inn1_scrbd_obj.bowl_ining1_players_list.get(position).bowler_maiden);
                bowler_runs.setText(inn1_scrbd_obj.bowl_ining1_players_list.get(position).bowler_run);
                bowler_wicket.setText(inn1_scrbd_obj.bowl_ining1_players_list.get(position).bowler_wicket);
                bowler_noball.setText(inn1_scrbd_obj.bowl_ining1_players_list.get(position).bowler_noballs);
                bowler_wideball.setText(inn1_scrbd_obj.bowl_ining1_players_list.get(position).bowler_wideballs);
                bolwer_sr.setText(inn1_scrbd_obj.bowl_ining1_players_list.get(position).bowler_sr);

                break;

            case 2:
                batsman_name.setText(inn1_scrbd_obj.bowl_ining2_players_list.get(position).bowler_Name);
                batsman_over.setText(inn1_scrbd_obj.bowl_ining2_players_list.get(position).bowler_over);
                bowler_maiden.setText(inn1_scrbd_obj.bowl_ining2_players_list.get(position).bowler_maiden);
                bowler_runs.setText(inn1_scrbd_obj.bowl_ining2_players_list.get(position).bowler_run);
                bowler_wicket.setText(inn1_scrbd_obj.bowl_ining2_players_list.get(position).bowler_wicket);
                bowler_noball.setText(inn1_scrbd_obj.bowl_ining2_players_list.get(position).bowler_noballs);
                bowler_wideball.setText(inn1_scrbd_obj.bowl_ining2_players_list.get(position).bowler_wideballs);
                bolwer_sr.setText(inn1_scrbd_obj.bowl_ining2_players_list.get(position).bowler_sr);

                break;

            case 3:
                batsman_name.setText(inn1_scrbd_obj.bowl_ining3_players_list.get(position).bowler_Name);
                batsman_over.setText(inn1_scrbd_obj.bowl_ining3_players_list.get(position).bowler_over);
                bowler_maiden.setText(inn1_scrbd_obj.bowl_ining3_players_list.get(position).bowler_maiden);
                bowler_runs.setText(inn1_scrbd_obj.bowl_ining3_players_list.get(position).bowler_run);
                bowler_wicket.setText(inn1_scrbd_obj.bowl_ining3_players_list.get(position).bowler_wicket);
                bowler_noball.setText(inn1_scrbd_obj.bowl_ining3_players_list.get(position).bowler_noballs);
                bowler_wideball.setText(inn1_scrbd_obj.bowl_ining3_players_list.get(position).bowler_wideballs);
                bolwer_sr.setText(inn1_scrbd_obj.bowl_ining3_players_list.get(position).bowler_sr);

                break;

            case 4:
                batsman_name.setText(inn1_scrbd_obj.bowl_ining4_players_list.get(position).bowler_Name);
                batsman_over.setText(inn1_scrbd_obj.bowl_ining4_players_list.get(position).bowler_over);
                bowler_maiden.setText(inn1_scrbd_obj.bowl_ining4_players_list.get(position).bowler_maiden);
                bowler_runs.setText(inn1_scrbd_obj.bowl_ining4_players_list.get(position).bowler_run);
                bowler_wicket.setText(inn1_scrbd_obj.bowl_ining4_players_list.get(position).bowler_wicket);
                bowler_noball.setText(inn1_scrbd_obj.bowl_ining4_players_list.get(position).bowler_noballs);
                bowler_wideball.setText(inn1_scrbd_obj.bowl_ining4_players_list.get(position).bowler_wideballs);
                bolwer_sr.setText(inn1_scrbd_obj.bowl_ining4_players_list.get(position).bowler_sr);

                break;
        }
    }

}
