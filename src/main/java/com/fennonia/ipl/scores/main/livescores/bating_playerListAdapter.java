/*
 * Feeds a list view with the batting rows of one innings, read from the inning_scoreboard_fragment
 * passed to the constructor. The constructor fixes inning_num and takes the fragment's activity as
 * the context for inflating rows. getCount and setData switch on that same inning_num, so the
 * number of rows and their contents come from one of the fragment's four batting lists. Each
 * getView call inflates a new row, stores its text views in the adapter's fields through
 * getReferences, and only then fills them in setData. The lists stay in the fragment and are read
 * on each call, not copied.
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
 * Shows one innings' batting rows; inning_num 1 to 4 picks bat_ining1 through
 * bat_ining4_players_list, and getCount and setData read the same list.
 */
public class bating_playerListAdapter extends BaseAdapter {

    /**
     * Fragment holding the four batting lists; it is also the source of the context, so it must be
     * attached to an activity when the adapter is built.
     */
    inning_scoreboard_fragment inn1_scrbd_obj;
    /**
     * Chooses which batting list is read; only the values 1 to 4 are handled.
     */
    int inning_num;

    Context context;
    int returnSize;

    /**
     * Views of the row being built; every getView call overwrites them, so they only point at the
     * right row between getReferences and setData in that call.
     */
    TextView batsman_name, batsman_runs, ball_played,fours,six,strikerate,outDiscription;

    public bating_playerListAdapter(inning_scoreboard_fragment inn, int inning_num) {
        this.inning_num = inning_num;
        this.inn1_scrbd_obj = inn;
        // getActivity returns null while the fragment is detached, and getView would then fail
        // when it asks the null context for the inflater service.
        this.context = inn1_scrbd_obj.getActivity();
    }

    @Override
    public int getCount() {

        // An inning_num outside 1 to 4 matches no case and leaves returnSize unchanged, so the
        // count is the last computed size, or 0 before any.
        switch (inning_num) {
            case 1:
                returnSize = inn1_scrbd_obj.bat_ining1_players_list.size();
                break;
            case 2:
                returnSize = inn1_scrbd_obj.bat_ining2_players_list.size();
                break;
            case 3:
                returnSize = inn1_scrbd_obj.bat_ining3_players_list.size();
                break;
            case 4:
                returnSize = inn1_scrbd_obj.bat_ining4_players_list.size();
                break;
        }

        return returnSize;
    }

    @Override
    public Object getItem(int position) {
        // Rows are filled by index straight from the fragment's list, so no item object is
        // returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on each call; with a null parent the
        // row's root layout parameters are not applied against the list.
        View singleRowView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_bating_adapter, null);

        // Must come before setData, which writes into the fields this call assigns.
        getReferences(singleRowView);
        setData(position);
        return singleRowView;
    }


    private void getReferences(View srv) {
        batsman_name = (TextView) srv.findViewById(R.id.batesman_name);
        batsman_runs = (TextView) srv.findViewById(R.id.batesman_runs);
        ball_played = (TextView) srv.findViewById(R.id.batesman_balls);
        fours = (TextView) srv.findViewById(R.id.batesman_fours);
        six = (TextView) srv.findViewById(R.id.batesman_sixs);
        strikerate = (TextView) srv.findViewById(R.id.batesman_sr);
        outDiscription = (TextView) srv.findViewById(R.id.outdis_view);
    }

    private void setData(int position) {

        // position comes from the list view and stays below the size getCount read from the same
        // list; if the list shrinks between the two calls, get throws IndexOutOfBoundsException.
        switch (inning_num) {
            // Example: inning_num 2 with eleven entries in bat_ining2_players_list gives a count
            // of 11, and rows 0 to 10 are each read from that list.
            case 1:
                batsman_name.setText(inn1_scrbd_obj.bat_ining1_players_list.get(position).batsmanName);
                batsman_runs.setText(inn1_scrbd_obj.bat_ining1_players_list.get(position).runs);
                ball_played.setText(inn1_scrbd_obj.bat_ining1_players_list.get(position).balls);
                fours.setText(inn1_scrbd_obj.bat_ining1_players_list.get(position).fours);
                six.setText(inn1_scrbd_obj.bat_ining1_players_list.get(position).sixs);
                strikerate.setText(inn1_scrbd_obj.bat_ining1_players_list.get(position).sr);
                outDiscription.setText(inn1_scrbd_obj.bat_ining1_players_list.get(position).outdescription);

                break;

            case 2:
                batsman_name.setText(inn1_scrbd_obj.bat_ining2_players_list.get(position).batsmanName);
                batsman_runs.setText(inn1_scrbd_obj.bat_ining2_players_list.get(position).runs);
                ball_played.setText(inn1_scrbd_obj.bat_ining2_players_list.get(position).balls);
                fours.setText(inn1_scrbd_obj.bat_ining2_players_list.get(position).fours);
                six.setText(inn1_scrbd_obj.bat_ining2_players_list.get(position).sixs);
                strikerate.setText(inn1_scrbd_obj.bat_ining2_players_list.get(position).sr);
                outDiscription.setText(inn1_scrbd_obj.bat_ining2_players_list.get(position).outdescription);

                break;

            case 3:
                batsman_name.setText(inn1_scrbd_obj.bat_ining3_players_list.get(position).batsmanName);
                batsman_runs.setText(inn1_scrbd_obj.bat_ining3_players_list.get(position).runs);
                ball_played.setText(inn1_scrbd_obj.bat_ining3_players_list.get(position).balls);
                fours.setText(inn1_scrbd_obj.bat_ining3_players_list.get(position).fours);
                six.setText(inn1_scrbd_obj.bat_ining3_players_list.get(position).sixs);
                strikerate.setText(inn1_scrbd_obj.bat_ining3_players_list.get(position).sr);
                outDiscription.setText(inn1_scrbd_obj.bat_ining3_players_list.get(position).outdescription);

                break;
            case 4:
                batsman_name.setText(inn1_scrbd_obj.bat_ining4_players_list.get(position).batsmanName);
                batsman_runs.setText(inn1_scrbd_obj.bat_ining4_players_list.get(position).runs);
                ball_played.setText(inn1_scrbd_obj.bat_ining4_players_list.get(position).balls);
                fours.setText(inn1_scrbd_obj.bat_ining4_players_list.get(position).fours);
                six.setText(inn1_scrbd_obj.bat_ining4_players_list.get(position).sixs);
                strikerate.setText(inn1_scrbd_obj.bat_ining4_players_list.get(position).sr);
                outDiscription.setText(inn1_scrbd_obj.bat_ining4_players_list.get(position).outdescription);

                break;
        }
    }

}
