/*
 * Loads live matches from a JSON feed with Volley and shows them in a RecyclerView. onCreateView
 * wires the views and sends the first request, and the refresh button and the swipe gesture both
 * show the loading panel and send it again. On success the response is parsed into the shared
 * static list constants_score_main.live_const_list, a new MyAdapter is attached, and after two
 * seconds the list replaces the loading panel. On error the no-data panel appears after the same
 * delay instead. A one-second Timer runs from onResume to onPause, and onDestroy stops the request
 * queue.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fennonia.ipl.scores.main.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class liveMatch_fragment extends Fragment
{
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced by a new MyAdapter on each successful response, before parsing starts, because
     * makeJson_Live calls notifyDataSetChanged on it.
     */
    private RecyclerView.Adapter mAdapter;
    Context context;
    View view;
    /**
     * Holds the srsid of the entry being parsed and is overwritten on every loop pass, so after
     * parsing it holds the last srsid read.
     */
    String seriesId;
    /**
     * Once a response handler's delayed step has run, only one of loding, nodata and
     * swipeContainer is visible.
     */
    ConstraintLayout loding,nodata;
    Button refresh;
    private SwipeRefreshLayout swipeContainer;

    /**
     * Both are created fresh in adTimer on each resume and cancelled in onPause.
     */
    Timer refreshTimer;
    TimerTask refreshTask;
    RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.frag_livematch, container, false);

        // The container must not be null here, since getContext is called on it; this context
        // later feeds the layout manager, the adapter and the Volley queue.
        context = container.getContext();

        loding = (ConstraintLayout) view.findViewById(R.id.loading);
        nodata = (ConstraintLayout) view.findViewById(R.id.nodata);
        refresh = (Button) view.findViewById(R.id.refresh_button);

        // The request is sent before recyclerView is looked up, which works because Volley
        // delivers onResponse later on the main thread, after onCreateView has returned.
        request_liveScore();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // full layout passes.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        // refresh
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Same three steps as the swipe handler: show loading, hide the no-data panel and
                // hide the list until a response handler restores them.
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                // swipeContainer is not assigned until below, but a click can only arrive after
                // onCreateView returns, by which time it is set.
                swipeContainer.setVisibility(View.GONE);
                request_liveScore();
            }
        });


        // swipe refresh

        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);

        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                // The list is hidden while loading; gotResponse or gotNoResponse makes the right
                // panel visible again two seconds after the answer.
                swipeContainer.setVisibility(View.GONE);

                request_liveScore();
            }
        });
        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        return view;
    }



    /**
     * Sends one GET for the live-score URL; success builds a new adapter, fills the shared list
     * and attaches the adapter, while any failure shows the no-data panel.
     */
    public void request_liveScore() {

        StringRequest stringRequest = new StringRequest(Request.Method.GET, constants_score_main.liveScore_json_url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String s)
                    {
                        // The adapter must exist before makeJson_Live runs, because the parse loop
                        // calls notifyDataSetChanged on mAdapter after each added entry.
                        mAdapter = new MyAdapter(context, 1);
                        makeJson_Live(s);
                        recyclerView.setAdapter(mAdapter);
                        // Runs even when parsing stopped early, since makeJson_Live catches
                        // JSONException itself, so a malformed body still shows the list with
                        // whatever entries were parsed.
                        gotResponse();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {

                // Any Volley error, such as a network failure, a timeout or an HTTP error status,
                // ends up here.
                gotNoResponse();
            }
        });
        // The first call builds the fragment's request queue and every refresh reuses it; the
        // request starts as soon as it is added.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(stringRequest);
    }




    /**
     * Stops the swipe spinner at once, then waits 2000 ms before swapping the loading panel for
     * the list.
     */
    private void gotResponse()
    {
        swipeContainer.setRefreshing(false);

        // A Handler built with no arguments binds to the calling thread's looper, which is the
        // main thread for Volley callbacks, so the delayed Runnable can touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.VISIBLE);
            }
        }, 2000);
    }

    /**
     * Mirror of gotResponse: after the same 2000 ms delay it shows the no-data panel and keeps the
     * list hidden.
     */
    private void gotNoResponse()
    {
        swipeContainer.setRefreshing(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                loding.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
                swipeContainer.setVisibility(View.GONE);
            }
        }, 2000);
    }


    /**
     * Each array element whose srsid contains the fixed code becomes one constants_score_main in
     * the static list, and other elements are skipped. For example, with three elements where only
     * the first and third match, the list ends with two entries. Results go out through
     * constants_score_main.live_const_list, and the caller ignores the return value.
     */
    public ArrayList<constants_score_main> makeJson_Live(String resp)
    {

        try
        {


            constants_score_main objMainConstants;
            // The list is replaced rather than appended to, so each refresh starts empty, and a
            // body that is not a JSON array leaves it empty.
            constants_score_main.live_const_list = new ArrayList<>();

            JSONArray resultJsonArray = new JSONArray(resp);

            for (int i = 0; i < resultJsonArray.length(); i++) {
                objMainConstants = new constants_score_main();
                JSONObject match_info = resultJsonArray.getJSONObject(i);
                // getString throws when srsid is missing, and the outer catch then ends parsing
                // for all remaining elements.
                seriesId = match_info.getString("srsid");

                // This is a substring match, not an equality test, so any srsid that contains the
                // code is kept.
                if (seriesId.contains("2810")) {

                    // srs and datapath are required in every kept entry. The header, team1, team2
                    // and miniscore blocks are optional, but inside a present block every key read
                    // is required, and a missing one ends parsing.
                    objMainConstants.srs = match_info.getString("srs");
                    objMainConstants.datapath = match_info.getString("datapath");

                    if (match_info.has("header")) {
                        JSONObject match_info_header = match_info.getJSONObject("header");

                        objMainConstants.stTme = match_info_header.getString("stTme");
                        objMainConstants.mnum = match_info_header.getString("mnum");

                        objMainConstants.type = match_info_header.getString("type");
                        objMainConstants.mchDesc = match_info_header.getString("mchDesc");
                        objMainConstants.mchState = match_info_header.getString("mchState");
                        objMainConstants.TW = match_info_header.getString("TW");
                        objMainConstants.decisn = match_info_header.getString("decisn");
                        objMainConstants.ground = match_info_header.getString("grnd");

                        objMainConstants.vcity = match_info_header.getString("vcity");
                        objMainConstants.vcountry = match_info_header.getString("vcountry");
                        objMainConstants.status = match_info_header.getString("status");
                        objMainConstants.noOfInnings = match_info_header.getString("NoOfIngs");

                    }

                    if (match_info.has("team1")) {
                        JSONObject matchinfo_Team1 = match_info.getJSONObject("team1");
                        objMainConstants.team1_id = matchinfo_Team1.getString("id");
                        objMainConstants.team1Name = matchinfo_Team1.getString("fName");
                        // Both team1Name and team1_fName take the same fName value, and team2
                        // below follows the same pattern.
                        objMainConstants.team1_fName = matchinfo_Team1.getString("fName");
                        objMainConstants.team1_sName = matchinfo_Team1.getString("sName");
                        objMainConstants.flag = matchinfo_Team1.getString("flag");

                    }

                    if (match_info.has("team2")) {
                        JSONObject matchinfo_Team2 = match_info.getJSONObject("team2");
                        objMainConstants.team2_id = matchinfo_Team2.getString("id");
                        objMainConstants.team2Name = matchinfo_Team2.getString("fName");
                        objMainConstants.team2_fName = matchinfo_Team2.getString("fName");
                        objMainConstants.team2_sName = matchinfo_Team2.getString("sName");
                        objMainConstants.team2_flag = matchinfo_Team2.getString("flag");

                    }


                    // hasminiscore is set per entry, but LiveScore.isLiveHad_miniscore is one
                    // static flag that each kept entry overwrites. With two kept matches, the
                    // first with a miniscore and the second without, the flag ends false.
                    if (match_info.has("miniscore")) {
                        objMainConstants.hasminiscore = true;
                        LiveScore.isLiveHad_miniscore = true;

                        JSONObject matchinfo_miniscore = match_info.getJSONObject("miniscore");
                        objMainConstants.batteamid = matchinfo_miniscore.getString("batteamid");
                        objMainConstants.batteamscore = matchinfo_miniscore.getString("batteamscore");

                        objMainConstants.bowlteamid = matchinfo_miniscore.getString("bowlteamid");
                        objMainConstants.bowlteamscore = matchinfo_miniscore.getString("bowlteamscore");

                        objMainConstants.overs = matchinfo_miniscore.getString("overs");
                        objMainConstants.prev_ovr = matchinfo_miniscore.getString("prevOvers");

                        objMainConstants.partnership = matchinfo_miniscore.getString("cprtshp");
                        objMainConstants.currentRR = matchinfo_miniscore.getString("crr");
                        objMainConstants.reqRR = matchinfo_miniscore.getString("rrr");

                        objMainConstants.lastWicket = matchinfo_miniscore.getString("lWkt");
                        objMainConstants.bowlteamovers = matchinfo_miniscore.getString("bowlteamovers");

                        // Striker, nonStriker, bowler and nsbowler are each optional, and an
                        // absent block leaves its fields untouched by this method.
                        if (matchinfo_miniscore.has("striker")) {
                            JSONObject matchinfo_striker = matchinfo_miniscore.getJSONObject("striker");
                            objMainConstants.strikerfullName = matchinfo_striker.getString("fullName");
                            objMainConstants.strkerRun = matchinfo_striker.getString("runs");
                            objMainConstants.balls = matchinfo_striker.getString("balls");
                            objMainConstants.fours = matchinfo_striker.getString("fours");
                            objMainConstants.sixes = matchinfo_striker.getString("sixes");
                        }


                        if (matchinfo_miniscore.has("nonStriker")) {
                            JSONObject matchinfo_nonStriker = matchinfo_miniscore.getJSONObject("nonStriker");
                            objMainConstants.nonStriker_fullName = matchinfo_nonStriker.getString("fullName");
                            objMainConstants.nonStriker_runs = matchinfo_nonStriker.getString("runs");
                            objMainConstants.nonStriker_balls = matchinfo_nonStriker.getString("balls");
                            objMainConstants.nonStriker_fours = matchinfo_nonStriker.getString("fours");
                            objMainConstants.nonStriker_sixes = matchinfo_nonStriker.getString("sixes");
                        }


                        if (matchinfo_miniscore.has("bowler")) {
                            JSONObject matchinfo_bowler = matchinfo_miniscore.getJSONObject("bowler");
                            objMainConstants.bowler_fullName = matchinfo_bowler.getString("fullName");
                            objMainConstants.bowler_overs = matchinfo_bowler.getString("overs");
                            objMainConstants.bowler_maidens = matchinfo_bowler.getString("maidens");
                            objMainConstants.bowler_runs = matchinfo_bowler.getString("runs");
                            objMainConstants.bowler_wicket = matchinfo_bowler.getString("wicket");
                        }


                        if (matchinfo_miniscore.has("nsbowler")) {
                            JSONObject matchinfo_nonStr_bowler = matchinfo_miniscore.getJSONObject("nsbowler");
                            objMainConstants.nsbowler_fullName = matchinfo_nonStr_bowler.getString("fullName");
                            objMainConstants.nsbowler_overs = matchinfo_nonStr_bowler.getString("overs");
                            objMainConstants.nsbowler_maidens = matchinfo_nonStr_bowler.getString("maidens");
                            objMainConstants.nsbowler_runs = matchinfo_nonStr_bowler.getString("runs");
                            objMainConstants.nsbowler_wicket = matchinfo_nonStr_bowler.getString("wicket");
                        }


                    } else {
                        objMainConstants.hasminiscore = false;
                        LiveScore.isLiveHad_miniscore = false;
                    }

                    // An entry is added only after all its blocks have parsed, so one that throws
                    // midway is dropped along with every later element.
                    constants_score_main.live_const_list.add(objMainConstants);

                    // The adapter is notified after each addition, not once after the loop.
                    mAdapter.notifyDataSetChanged();

                }
            }

        } catch (JSONException e) {
            // The stack trace is only printed, and the caller still goes on to gotResponse with
            // the entries parsed so far.
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Builds a new Timer and task on each call and runs the task on the Timer's background thread,
     * starting at once and repeating every 1000 ms.
     */
    private void adTimer ()
    {
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run()
            {
            }
        };
        refreshTimer.schedule(refreshTask, 0, 1000);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // A cancelled Timer cannot be rescheduled, which is why adTimer creates new instances on
        // each resume.
        refreshTask.cancel();
        refreshTimer.cancel();
    }


    @Override
    public void onResume()
    {
        // onResume also runs before the first onPause, so refreshTimer and refreshTask already
        // exist when onPause cancels them.
        super.onResume();
        adTimer(); // restart the timer cancelled in onPause
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestQueue exists only after request_liveScore has run once, and stopping it halts its
        // dispatchers so queued requests are not processed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
