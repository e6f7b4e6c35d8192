/*
 * Fetches the live-score feed with Volley, keeps the entries of one series in feed order, and
 * fills a scoreboard for the match at constants_score_main.currentListPositions. onCreateView
 * inflates the layout, starts the request and shows only the loading panel. The response listener
 * hands the body to makeJson_Live, which rebuilds live_const_list and then calls the five fill
 * methods. Each fill method looks up its TextViews in view and copies strings from the selected
 * entry. The error path, and a list too short for the index, both show the no-data text instead.
 * One request queue is created per fragment and stopped in onDestroy.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fennonia.ipl.scores.main.R;
import com.fennonia.ipl.scores.main.constants.constant_SquadNameList;
import com.fennonia.ipl.scores.main.constants.constant_miniscores;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class miniscore_scoreboard_fragment extends Fragment {

    /**
     * Root of the inflated layout. Every fill method and both callbacks find their views through
     * it, so it must be set before a response arrives; onCreateView sets it before starting the
     * request.
     */
    View view;

    Context context;

    /**
     * Ids copied from the selected entry by miniScoreMethod. batTeamId is compared against the two
     * team ids to pick which full name to show.
     */
    String team1Id,team2Id,batTeamId,bowlTeamId;

    public ArrayList<constant_SquadNameList> squad_team1_list;

    public ArrayList<constant_SquadNameList> squad_team2_list;

    /**
     * Parsed entries of the current response. Each makeJson_Live call rebuilds it from scratch,
     * and it is indexed by constants_score_main.currentListPositions.
     */
    ArrayList<constant_miniscores> live_const_list;

    TextView batTeamName,batTeamScore,batTeamOvers,matchStatus,partnership,batTeam_currentRR,batTeam_reqRR,previous_over,lastWicket,batTeamWickets,batTeamTarget;

    TextView  strikerName, strikerRuns, strikerBalls, striker4s, striker6s;

    TextView  nonStrikerName, nonStrikerRuns, nstrikerBalls, nStriker4s, nStriker6s;

    TextView  bowlerName, bowlerOverss, bowlerMaiden, bowlerRunss, bowlerWickets;

    TextView  nonBowlerName, nonBowlerOverss, nonBowlerMaiden, nonBowlerRunss, nonBowlerWickets;

    Button actionButton;

    ConstraintLayout loading_lout;

    ScrollView sview;

    /**
     * Created on the first requestMiniScore call and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.miniscore_scoreboard, container, false);
        context=container.getContext();

        // Volley delivers responses and errors on the main thread, so neither callback can run
        // until onCreateView has returned. By then loading_lout and sview are assigned, even
        // though they are looked up after this call.
        requestMiniScore();

        squad_team1_list=new ArrayList<constant_SquadNameList>();
        squad_team2_list=new ArrayList<constant_SquadNameList>();

        loading_lout = (ConstraintLayout) view.findViewById(R.id.loading);
        sview=(ScrollView)view.findViewById(R.id.scroll);
        // Only the loading panel shows until makeJson_Live or the error listener swaps it out.
        loading_lout.setVisibility(View.VISIBLE);
        sview.setVisibility(View.GONE);

        return view;
    }

    /**
     * Fills the batting-side summary from the selected entry. It reads team ids, batteamid and the
     * miniscore strings, which makeJson_Live sets only when the entry had team1, team2 and
     * miniscore objects.
     */
    private void miniScoreMethod()
    {
        // The same index selects entries in two lists: this fragment's own live_const_list and,
        // below for the team names, the shared constants_score_main.live_const_list. Both keep
        // the series' entries in feed order, so the index names the same match in each.
        team1Id=live_const_list.get(constants_score_main.currentListPositions).team1_id;
        team2Id=live_const_list.get(constants_score_main.currentListPositions).team2_id;
        batTeamId=live_const_list.get(constants_score_main.currentListPositions).batteamid;
        bowlTeamId=live_const_list.get(constants_score_main.currentListPositions).bowlteamid;

        batTeamName=(TextView)view.findViewById(R.id.bat_team_name);
        batTeamScore=(TextView)view.findViewById(R.id.bat_team_scores);
        batTeamOvers=(TextView)view.findViewById(R.id.bat_team_ovs);
        matchStatus=(TextView)view.findViewById(R.id.match_status_view);
        partnership=(TextView)view.findViewById(R.id.partnership_view);
        batTeam_currentRR=(TextView)view.findViewById(R.id.bat_c_rr);
        batTeam_reqRR=(TextView)view.findViewById(R.id.bat_req_rr);
        previous_over=(TextView)view.findViewById(R.id.prev_ovr_view);
        lastWicket=(TextView)view.findViewById(R.id.last_wicket_view);
        batTeamWickets=(TextView)view.findViewById(R.id.bat_team_wickets);

        // full team names come from the shared live match list
        if(batTeamId.equals(team1Id)) {

            batTeamName.setText(constants_score_main.live_const_list.get(constants_score_main.currentListPositions).team1_fName);
        }

        else if(batTeamId.equals(team2Id)){

            batTeamName.setText(constants_score_main.live_const_list.get(constants_score_main.currentListPositions).team2_fName);
        }

        batTeamScore.setText(live_const_list.get(constants_score_main.currentListPositions).batteamscore);
        // Overs are wrapped in brackets, so "12.3" shows as "(12.3)".
        batTeamOvers.setText("("+live_const_list.get(constants_score_main.currentListPositions).overs+")");
        matchStatus.setText(live_const_list.get(constants_score_main.currentListPositions).status);
        partnership.setText(live_const_list.get(constants_score_main.currentListPositions).partnership);
        batTeam_currentRR.setText(live_const_list.get(constants_score_main.currentListPositions).currentRR);
        batTeam_reqRR.setText(live_const_list.get(constants_score_main.currentListPositions).reqRR);
        previous_over.setText(live_const_list.get(constants_score_main.currentListPositions).prev_ovr);
        lastWicket.setText(live_const_list.get(constants_score_main.currentListPositions).lastWicket);

    }

    /**
     * Fills the striker row. If the entry's miniscore had no striker object, makeJson_Live never
     * assigned these five fields, and they show whatever constant_miniscores left in them.
     */
    private void striker_method()
    {
        strikerName= (TextView) view.findViewById(R.id.sticker_name);
        strikerRuns= (TextView) view.findViewById(R.id.sticker_rn);
        strikerBalls= (TextView) view.findViewById(R.id.sticker_b);
        striker4s= (TextView) view.findViewById(R.id.sticker_4s);
        striker6s= (TextView) view.findViewById(R.id.sticker_6s);

        strikerName.setText(live_const_list.get(constants_score_main.currentListPositions).strikerfullName);
        strikerRuns.setText(live_const_list.get(constants_score_main.currentListPositions).strkerRun);
        strikerBalls.setText(live_const_list.get(constants_score_main.currentListPositions).balls);
        striker4s.setText(live_const_list.get(constants_score_main.currentListPositions).fours);
        striker6s.setText(live_const_list.get(constants_score_main.currentListPositions).sixes);
    }

    /**
     * Fills the non-striker row from the nonStriker fields, which stay unassigned when the feed
     * entry had no nonStriker object.
     */
    private void nonStriker_method()
    {

        nonStrikerName= (TextView) view.findViewById(R.id.nonsticker_name);
        nonStrikerRuns= (TextView) view.findViewById(R.id.nonsticker_tr);
        nstrikerBalls= (TextView) view.findViewById(R.id.nonsticker_b);
        nStriker4s= (TextView) view.findViewById(R.id.nonsticker_4s);
        nStriker6s= (TextView) view.findViewById(R.id.nonsticker_6s);

        nonStrikerName.setText(live_const_list.get(constants_score_main.currentListPositions).nonStriker_fullName);
        nonStrikerRuns.setText(live_const_list.get(constants_score_main.currentListPositions).nonStriker_runs);
        nstrikerBalls.setText(live_const_list.get(constants_score_main.currentListPositions).nonStriker_balls);
        nStriker4s.setText(live_const_list.get(constants_score_main.currentListPositions).nonStriker_fours);
        nStriker6s.setText(live_const_list.get(constants_score_main.currentListPositions).nonStriker_sixes);


    }

    /**
     * Fills the current bowler row. The fields come from the miniscore's bowler object and are
     * unassigned if that object was absent.
     */
    private void Bowler_method()
    {
        bowlerName= (TextView) view.findViewById(R.id.bowler_name);
        bowlerOverss= (TextView) view.findViewById(R.id.bowler_over);
        bowlerMaiden= (TextView) view.findViewById(R.id.bowler_maiden);
        bowlerRunss= (TextView) view.findViewById(R.id.bowler_run);
        bowlerWickets= (TextView) view.findViewById(R.id.bowler_wicket);

        bowlerName.setText(live_const_list.get(constants_score_main.currentListPositions).bowler_fullName);
        bowlerOverss.setText(live_const_list.get(constants_score_main.currentListPositions).bowler_overs);
        bowlerMaiden.setText(live_const_list.get(constants_score_main.currentListPositions).bowler_maidens);
        bowlerRunss.setText(live_const_list.get(constants_score_main.currentListPositions).bowler_runs);
        bowlerWickets.setText(live_const_list.get(constants_score_main.currentListPositions).bowler_wicket);
    }

    /**
     * Fills the second bowler row from the fields parsed out of the miniscore's nsbowler object.
     */
    private void nonBowler_method()
    {
        nonBowlerName= (TextView) view.findViewById(R.id.nonbowler_name);
        nonBowlerOverss= (TextView) view.findViewById(R.id.nonbowler_over);
        nonBowlerMaiden= (TextView) view.findViewById(R.id.nonbowler_maiden);
        nonBowlerRunss= (TextView) view.findViewById(R.id.nonbowler_run);
        nonBowlerWickets= (TextView) view.findViewById(R.id.nonbowler_wicket);

        nonBowlerName.setText(live_const_list.get(constants_score_main.currentListPositions).nsbowler_fullName);
        nonBowlerOverss.setText(live_const_list.get(constants_score_main.currentListPositions).nsbowler_overs);
        nonBowlerMaiden.setText(live_const_list.get(constants_score_main.currentListPositions).nsbowler_maidens);
        nonBowlerRunss.setText(live_const_list.get(constants_score_main.currentListPositions).nsbowler_runs);
        nonBowlerWickets.setText(live_const_list.get(constants_score_main.currentListPositions).nsbowler_wicket);
    }

    /**
     * Requests the live score once. On a failed request the loading layout gives way to the
     * no-data text and no view is filled.
     */
    private void requestMiniScore() {

        // A GET for the whole live-score feed. The body goes to makeJson_Live unparsed, and that
        // method does all the filtering and display.
        StringRequest request = new StringRequest(Request.Method.GET, constants_score_main.liveScore_json_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                makeJson_Live(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The scroll view has been hidden since onCreateView, so only the no-data text
                // remains visible.
                loading_lout.setVisibility(View.GONE);
                view.findViewById(R.id.noData_text).setVisibility(View.VISIBLE);
            }
        });

        // getActivity() is read here while onCreateView is still running. The first call creates
        // the fragment's request queue and later ones reuse it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(request);


    }

    /**
     * Parses the feed into live_const_list and, when the list reaches the selected index, fills
     * and reveals the scoreboard. It returns null on every path, and the response listener ignores
     * the value.
     */
    public ArrayList<constants_score_main> makeJson_Live(String response) {

        try {

            // match gets a fresh object on each iteration, so entries already added to the list
            // never share fields.
            constant_miniscores match;

            // The list is replaced before parsing starts. Even when the body is not a JSON array,
            // the list therefore exists, empty, for the size check below.
            live_const_list = new ArrayList<constant_miniscores>();

            JSONArray jarray = new JSONArray(response);


            // Entries outside the series are skipped as in liveMatch_fragment; every other entry
            // reaches the list, so its indices match constants_score_main.live_const_list.
            for (int i = 0; i < jarray.length(); i++) {

                match = new constant_miniscores();

                JSONObject jobj = jarray.getJSONObject(i);

                // contains is a substring test on srsid, not an equality test. getString throws
                // when a key is missing, which ends the loop through the catch below and keeps the
                // entries added so far.
                if (!jobj.getString("srsid").contains("2810")) {
                    continue;
                }


                // Each optional block is guarded by has, but inside a block every key is read with
                // getString. A block missing one key therefore aborts the parse rather than
                // leaving one field unset.
                if (jobj.has("header")) {
                    JSONObject mObj = jobj.getJSONObject("header");

                    match.status = mObj.getString("status");
                }

                if (jobj.has("team1")) {
                    JSONObject mObj = jobj.getJSONObject("team1");

                    match.team1_id = mObj.getString("id");
                    match.team1Name = mObj.getString("name");


                }

                if (jobj.has("team2")) {
                    JSONObject mObj = jobj.getJSONObject("team2");

                    match.team2_id = mObj.getString("id");
                    match.team2Name = mObj.getString("name");


                }

                if (jobj.has("miniscore")) {
                    JSONObject mObj = jobj.getJSONObject("miniscore");

                    match.batteamid = mObj.getString("batteamid");
                    match.batteamscore = mObj.getString("batteamscore");
                    match.bowlteamid = mObj.getString("bowlteamid");
                    match.bowlteamscore = mObj.getString("bowlteamscore");
                    match.overs = mObj.getString("overs");
                    match.prev_ovr = mObj.getString("prevOvers");
                    match.partnership = mObj.getString("cprtshp");
                    match.currentRR = mObj.getString("crr");
                    match.reqRR = mObj.getString("rrr");
                    match.lastWicket = mObj.getString("lWkt");

                    if (mObj.has("striker")) {
                        JSONObject mObj_striker = mObj.getJSONObject("striker");

                        match.strikerfullName = mObj_striker.getString("fullName");
                        match.strkerRun = mObj_striker.getString("runs");
                        match.balls = mObj_striker.getString("balls");
                        match.fours = mObj_striker.getString("fours");
                        match.sixes = mObj_striker.getString("sixes");

                    }

                    if (mObj.has("nonStriker")) {
                        JSONObject mObj_nonStriker = mObj.getJSONObject("nonStriker");

                        match.nonStriker_fullName = mObj_nonStriker.getString("fullName");
                        match.nonStriker_runs = mObj_nonStriker.getString("runs");
                        match.nonStriker_balls = mObj_nonStriker.getString("balls");
                        match.nonStriker_fours = mObj_nonStriker.getString("fours");
                        match.nonStriker_sixes = mObj_nonStriker.getString("sixes");

                    }

                    if (mObj.has("bowler")) {
                        JSONObject mObj_bowler = mObj.getJSONObject("bowler");

                        match.bowler_fullName = mObj_bowler.getString("fullName");
                        match.bowler_overs = mObj_bowler.getString("overs");
                        match.bowler_maidens = mObj_bowler.getString("maidens");
                        match.bowler_runs = mObj_bowler.getString("runs");
                        match.bowler_wicket = mObj_bowler.getString("wicket");

                    }

                    if (mObj.has("nsbowler")) {
                        JSONObject mObj_nsbowler = mObj.getJSONObject("nsbowler");

                        match.nsbowler_fullName = mObj_nsbowler.getString("fullName");
                        match.nsbowler_overs = mObj_nsbowler.getString("overs");
                        match.nsbowler_maidens = mObj_nsbowler.getString("maidens");
                        match.nsbowler_runs = mObj_nsbowler.getString("runs");
                        match.nsbowler_wicket = mObj_nsbowler.getString("wicket");

                    }



                }
                // An entry is added even when it lacked a miniscore object, which keeps its index
                // aligned with the other list.
                live_const_list.add(match);

                Log.v("miniscorelist", "" + live_const_list.size());

            }

        } catch (JSONException e) {

            // Parsing stops at the first bad entry, and the check below decides whether the
            // partial list is enough.
            e.printStackTrace();

        }


          // This runs after any parse outcome. Each method calls get(currentListPositions), so a
          // list that stopped short of that index shows the no-data text instead.
          if (live_const_list.size() <= constants_score_main.currentListPositions) {
              loading_lout.setVisibility(View.GONE);
              view.findViewById(R.id.noData_text).setVisibility(View.VISIBLE);
              return null;
          }
          // The five fill methods do not depend on each other. Each only needs live_const_list to
          // hold the selected index.
          miniScoreMethod();
         striker_method();
         nonStriker_method();
         Bowler_method();
         nonBowler_method();

        // The panels are swapped only after all views are filled, so the scoreboard never appears
        // half-populated.
        loading_lout.setVisibility(View.GONE);
        sview.setVisibility(View.VISIBLE);

        return null;
    }

    /**
     * Stops the dispatchers of the queue built in requestMiniScore. Nothing is stopped if no
     * request was ever made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
