/*
 * RecyclerView adapter that renders either live or recent match cards, chosen once by the
 * LiveorRecent value passed to the constructor (1 for live, 2 for recent). The adapter holds no
 * row data. getItemCount and onBindViewHolder read the static lists live_const_list or
 * recent_const_list in constants_score_main, so a change to those lists shows only after this
 * adapter is notified. MyViewHolder looks up a different set of views for each mode. A tap stores
 * the row and mode in constants_score_main, and for live rows also noMiniscore and status here,
 * before starting the match screen that reads them.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonia.ipl.scores.main.R;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    Context c;
    LayoutInflater linflator;
    View view;

    /**
     * Overwritten on every live bind, so it holds the status of the most recently bound row, not
     * of the tapped one.
     */
    String current_status;



    /**
     * Any value other than 1 or 2 leaves the count at 0, so onCreateViewHolder, whose default
     * branch would leave view unset, is never reached.
     */
    private int LiveorRecent = 0;

    /**
     * Kept as a field but recomputed in full on each getItemCount call.
     */
    private int returnSize = 0;

    /**
     * Static, so it is shared by every adapter instance; only a live-row tap writes it, and
     * LivescoreBoard_fragments_container reads it.
     */
    public static boolean noMiniscore;

    /**
     * Status of the last tapped live row, used by the live match screen's status-only view.
     */
    public static String status = "";


    public MyAdapter(Context c, int LiveorRecent) {
        this.c = c;
        this.LiveorRecent = LiveorRecent;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // The mode picks the card layout; the holder then needs the same mode to find that
        // layout's view ids.
        switch (LiveorRecent) {
            case 1:
                linflator = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = linflator.inflate(R.layout.item_livecard, parent, false);
                break;
            case 2:
                linflator = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = linflator.inflate(R.layout.item_recentcard, parent, false);
                break;
            default:
                break;
        }

        MyViewHolder myViewHolder = new MyViewHolder(view, LiveorRecent);


        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {



        if (LiveorRecent == 1) {


            // Live rows read the static list by position; holder fields such as matchNumber and
            // ground exist only for mode 1.
            holder.matchNumber.setText(constants_score_main.live_const_list.get(position).mnum);


            holder.ground.setText(constants_score_main.live_const_list.get(position).ground + ","+
                    constants_score_main.live_const_list.get(position).vcity + "," +
                    constants_score_main.live_const_list.get(position).vcountry);

            holder.match_current_status.setText(constants_score_main.live_const_list.get(position).status);

            current_status = constants_score_main.live_const_list.get(position).status;


            // scores and teams are shown only for matches with a mini score; a recycled card is
            // cleared first so that it keeps nothing of the match it showed before
            holder.bat_team_score.setText("");
            holder.bowlTeamScores.setText("");
            holder.bat_overs.setText("");
            holder.bowlTeamOvers.setText("");
            holder.bat_team_name.setText("");
            holder.bowlTeamName.setText("");
            if (constants_score_main.live_const_list.get(position).hasminiscore) {

                holder.bat_team_score.setText(constants_score_main.live_const_list.get(position).batteamscore);

                holder.bowlTeamScores.setText(constants_score_main.live_const_list.get(position).bowlteamscore);


                // For TEST matches neither overs view is written, so both stay empty.
                if (!constants_score_main.live_const_list.get(position).type.equals("TEST")) {
                    // The check is case-sensitive, so only the exact string TEST skips the overs.
                    holder.bat_overs.setText(constants_score_main.live_const_list.get(position).overs);

                    // Wraps the bowling team's overs, e.g. a value of 20 shows "(20)overs".
                    holder.bowlTeamOvers.setText("(" + constants_score_main.live_const_list.get(position).bowlteamovers + ")overs");
                }


                // Team and batting ids are copied to the holder so the comparison below can find
                // which team name goes on the batting side.
                holder.team1Id = constants_score_main.live_const_list.get(position).team1_id;
                holder.team2Id = constants_score_main.live_const_list.get(position).team2_id;

                holder.batTeamId = constants_score_main.live_const_list.get(position).batteamid;
                holder.bowlTeamId = constants_score_main.live_const_list.get(position).bowlteamid;

                // The batting side is found by comparing ids. If batteamid matches neither team
                // id, the team names stay empty for this row.
                if (holder.batTeamId.equals(holder.team1Id)) {
                    holder.bat_team_name.setText(constants_score_main.live_const_list.get(position).team1_fName);
                    holder.bowlTeamName.setText(constants_score_main.live_const_list.get(position).team2_fName);

                    holder.batname = constants_score_main.live_const_list.get(position).team1_fName;
                    holder.bowlname = constants_score_main.live_const_list.get(position).team2_fName;

                }
                else if (holder.batTeamId.equals(holder.team2Id)) {
                    holder.bat_team_name.setText(constants_score_main.live_const_list.get(position).team2_fName);
                    holder.bowlTeamName.setText(constants_score_main.live_const_list.get(position).team1_fName);

                    holder.batname = constants_score_main.live_const_list.get(position).team2_fName;
                    holder.bowlname = constants_score_main.live_const_list.get(position).team1_fName;

                }

            }


        }

        // recent match card
        if (LiveorRecent == 2) {


            // A recent card shows team1 as the batting name and team2 as the bowling name, with no
            // id comparison, and writes no score or overs.
            holder.match_type.setText(constants_score_main.recent_const_list.get(position).mnum);
            holder.series_name.setText(constants_score_main.recent_const_list.get(position).srs);
            holder.date.setText(constants_score_main.recent_const_list.get(position).date);
            // The time string gets a fixed suffix, e.g. 14:00 shows "14:00 GMT".
            holder.time.setText(constants_score_main.recent_const_list.get(position).time + " GMT");

            holder.bat_team_name.setText(constants_score_main.recent_const_list.get(position).team1_fName);
            holder.bowlTeamName.setText(constants_score_main.recent_const_list.get(position).team2_fName);

        }

        // A tap opens the match screen of this row; it reads the row and mode from these statics.
        final int row = position;
        holder.mainlout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both statics are written before startActivity, so the next screen sees this row
                // and mode.
                constants_score_main.currentListPositions = row;
                constants_score_main.liveOrRecent = LiveorRecent;
                if (LiveorRecent == 1) {
                    // Inverts the row's flag: a row with hasminiscore false sets noMiniscore true,
                    // and the live match screen then shows only the status text.
                    noMiniscore = !constants_score_main.live_const_list.get(row).hasminiscore;
                    status = constants_score_main.live_const_list.get(row).status;
                    c.startActivity(new Intent(c, LivescoreBoard_fragments_container.class));
                } else {
                    // Recent rows leave noMiniscore and status untouched, since the recent match
                    // screen does not read them.
                    c.startActivity(new Intent(c, RecentScoreBoard_fragment_container.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // Counts come from the same static list that onBindViewHolder indexes, so positions stay
        // in range only while that list is not changed unseen.
        switch (LiveorRecent) {
            case 1:
                returnSize = constants_score_main.live_const_list.size();

                break;
            case 2:
                returnSize = constants_score_main.recent_const_list.size();

                break;
            default:
                break;
        }

        return returnSize;
    }

    /**
     * Each mode finds only its own views; fields not found stay null, e.g. date and time in live
     * mode, and matchNumber and ground in recent mode.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {    // holds the card views
        String bowlname, batname;
        String team1Id, team2Id;
        TextView series_name, match_type;
        String batTeamId, bowlTeamId;

        TextView match_current_status;

        TextView bat_overs, bat_team_score, bat_team_name, bowlTeamName,  bowlTeamScores, bowlTeamOvers, date, time, ground, matchNumber;
        ConstraintLayout mainlout;

        public MyViewHolder(View itemView, int LiveorRecent) {
            super(itemView);

            switch (LiveorRecent) {
                case 1:    //LIVE MATCH CARDS 1

                    series_name = (TextView) itemView.findViewById(R.id.srs_view);
                    bat_overs = (TextView) itemView.findViewById(R.id.overs_view);
                    match_type = (TextView) itemView.findViewById(R.id.type_view);

                    bowlTeamScores = (TextView) itemView.findViewById(R.id.bowlteam_scores_view);
                    bat_team_name = (TextView) itemView.findViewById(R.id.bat_team_name_view);
                    bat_team_score = (TextView) itemView.findViewById(R.id.bat_team_score_view);
                    match_current_status = (TextView) itemView.findViewById(R.id.status_match_view);
                    bowlTeamName = (TextView) itemView.findViewById(R.id.bowl_team_name_view);

                    bowlTeamOvers = (TextView) itemView.findViewById(R.id.bowlteamovs);
                    // The card's root layout; onBindViewHolder puts the tap listener on it.
                    mainlout = (ConstraintLayout) itemView.findViewById(R.id.main);

                    matchNumber = (TextView) itemView.findViewById(R.id.match_num);
                    ground = (TextView) itemView.findViewById(R.id.grnd_view);

                    break;


                case 2:   //RECENT MATCH CARD 2
                    series_name = (TextView) itemView.findViewById(R.id.srs_view2);
                    match_type = (TextView) itemView.findViewById(R.id.type_num2);

                    match_current_status = (TextView) itemView.findViewById(R.id.status_match_view2);

                    bowlTeamName = (TextView) itemView.findViewById(R.id.bowl_team_name_view2);
                    // Uses the same view id as bowlTeamScores below, so in recent mode both fields
                    // refer to one TextView.
                    bowlTeamOvers = (TextView) itemView.findViewById(R.id.bowlteam_scores_view2);

                    bat_overs = (TextView) itemView.findViewById(R.id.bat_overs_view2);
                    bowlTeamScores = (TextView) itemView.findViewById(R.id.bowlteam_scores_view2);
                    bat_team_name = (TextView) itemView.findViewById(R.id.bat_team_name_view2);
                    bat_team_score = (TextView) itemView.findViewById(R.id.bat_team_score_view2);
                    date = (TextView) itemView.findViewById(R.id.date_recent);
                    time = (TextView) itemView.findViewById(R.id.time_recent);

                    // Root layout of the recent card, used as its tap target.
                    mainlout = (ConstraintLayout) itemView.findViewById(R.id.main2);


                    break;
            }
        }
    }
}
