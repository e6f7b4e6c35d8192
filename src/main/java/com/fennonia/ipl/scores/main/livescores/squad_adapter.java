/*
 * Backs a list of player-name rows by reading the squad lists of a matchDetails_fragment on every
 * call. The rows therefore follow whatever those lists hold when the list asks for them.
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
 * Lists player names from one squad list of the given matchDetails_fragment, chosen by team_num: 1
 * for team1, 2 for team2.
 */
public class squad_adapter extends BaseAdapter {

    Context context;

    TextView playerName;

    matchDetails_fragment obj;

    int team_num;

    public squad_adapter(matchDetails_fragment local_obj,int team_num)
    {
        // getActivity() is read once here. It is null when the fragment is not attached, and
        // getView later uses this context for its inflater.
        this.context=local_obj.getActivity();

        obj=local_obj;

        this.team_num=team_num;
    }
    @Override
    public int getCount() {
        int count = 0;

        // Any other team_num gives a count of 0, so the list stays empty.
        switch (team_num) {
            case 1:
                count = obj.squad_team1_list.size();
                break;

            case 2:
                count = obj.squad_team2_list.size();
                break;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Items are not exposed: getItem is always null and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call, with no parent.
        View v = mInflater.inflate(R.layout.item_squad_adapter, null);

        playerName=(TextView)v.findViewById(R.id.player_name);

        // getCount returns 0 for any other team_num, so only cases 1 and 2 are ever reached.
        switch (team_num)
        {
            case 1:
                playerName.setText(obj.squad_team1_list.get(i).squad_player_Name);
                break;

            case 2:
                playerName.setText(obj.squad_team2_list.get(i).squad_player_Name);
                break;
        }
        return v;
    }
}
