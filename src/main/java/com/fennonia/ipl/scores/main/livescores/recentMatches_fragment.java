/*
 * Lists recent matches. A Volley GET for the recent-score feed is parsed into the shared
 * constants_score_main.recent_const_list and shown through a MyAdapter in a RecyclerView.
 * onCreateView starts the first request. The refresh button and a swipe each hide the list and
 * no-data panels, show the loading panel and request again. Each response or error clears the
 * swipe spinner at once and switches panels after a two-second delay. One request queue is kept
 * per fragment and stopped in onDestroy.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class recentMatches_fragment extends Fragment {

    View view;
    /**
     * Overwritten for each parsed entry, so after a response it holds the srsid of the last entry.
     */
    String seriesId;
    ConstraintLayout loding;
    ConstraintLayout nodata;
    Button refresh;
    Context context;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private SwipeRefreshLayout swipeContainer;
    RequestQueue requestQueue;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_recentmatches, container, false);
        context = container.getContext();

        loding = (ConstraintLayout) view.findViewById(R.id.loading);
        nodata = (ConstraintLayout) view.findViewById(R.id.nodata);

        refresh = (Button) view.findViewById(R.id.refresh_button);
        // Callbacks arrive on the main thread after onCreateView returns. recyclerView and
        // swipeContainer, which are assigned further down, are therefore set by then.
        request_recentScore();
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading panel shows and the other two stay hidden until gotResponse or
                // gotNoResponse swaps them after the new request ends.
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
                request_recentScore();

            }
        });

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);


        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loding.setVisibility(View.VISIBLE);
                nodata.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
                request_recentScore();
            }
        });

        return view;
    }

    public void request_recentScore() {

        StringRequest request = new StringRequest(Request.Method.GET, constants_score_main.recentScore_json_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The adapter is built before parsing because makeJson_Live calls
                // notifyDataSetChanged on mAdapter for each entry. A fresh adapter replaces the
                // old one on every response.
                mAdapter = new MyAdapter(context, 2);
                makeJson_Live(response);
                recyclerView.setAdapter(mAdapter);
                // makeJson_Live catches its own JSONException, so this runs even after a partial
                // parse and shows whatever entries were added.
                gotResponse();

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                gotNoResponse();
            }
        });


        // context comes from the container captured in onCreateView. The first request creates
        // the fragment's queue and later ones reuse it; onDestroy stops it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        requestQueue.add(request);


    }

    private void gotResponse() {

        // setRefreshing(false) runs at once. The panel swap waits 2000 ms on a Handler bound to
        // the calling thread, which is the main thread for Volley callbacks.
        swipeContainer.setRefreshing(false);
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        loding.setVisibility(View.GONE);
                        nodata.setVisibility(View.GONE);
                        swipeContainer.setVisibility(View.VISIBLE);

                    }
                }, 2000);
    }

    /**
     * Error counterpart of gotResponse. It uses the same delay but leaves the no-data panel
     * visible and the list hidden.
     */
    private void gotNoResponse() {

        swipeContainer.setRefreshing(false);
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        loding.setVisibility(View.GONE);
                        nodata.setVisibility(View.VISIBLE);
                        swipeContainer.setVisibility(View.GONE);

                    }
                }, 2000);
    }

    /**
     * Rebuilds the shared recent list from every feed entry, with no series filter. It returns
     * null on every path.
     */
    public ArrayList<constants_score_main> makeJson_Live(String response) {

        try {

            constants_score_main match;

            // The static list is replaced, not cleared, before parsing. A failed parse therefore
            // leaves it empty or partial rather than still holding the previous response.
            constants_score_main.recent_const_list = new ArrayList<constants_score_main>();

            JSONArray jarray = new JSONArray(response);


            for (int i = 0; i < jarray.length(); i++) {

                match = new constants_score_main();

                JSONObject jobj = jarray.getJSONObject(i);

                seriesId = jobj.getString("srsid");

                // srs and datapath are read outside any has check, so an entry without either one
                // stops the whole parse.
                match.srs = jobj.getString("srs");
                match.datapath = jobj.getString("datapath");

                if (jobj.has("header")) {
                    JSONObject mObj = jobj.getJSONObject("header");

                    match.stTme = mObj.getString("stTmeGMT");
                    match.mnum = mObj.getString("mnum");
                    match.type = mObj.getString("type");
                    match.mchDesc = mObj.getString("mchDesc");
                    match.mchState = mObj.getString("mchState");
                    match.TW = mObj.getString("TW");
                    match.decisn = mObj.getString("decisn");
                    match.vcity = mObj.getString("vcity");
                    match.vcountry = mObj.getString("vcountry");
                    match.status = mObj.getString("status");
                    match.noOfInnings = mObj.getString("NoOfIngs");
                    match.date = mObj.getString("startdt");
                    match.time = mObj.getString("stTme");


                }

                if (jobj.has("team1")) {
                    JSONObject mObj = jobj.getJSONObject("team1");

                    match.team1_id = mObj.getString("id");
                    // team1Name and team1_fName both get fName, so either field gives the full
                    // name; team2 follows the same pattern below.
                    match.team1Name = mObj.getString("fName");
                    match.team1_fName = mObj.getString("fName");
                    match.team1_sName = mObj.getString("sName");
                    match.flag = mObj.getString("flag");


                }

                if (jobj.has("team2")) {
                    JSONObject mObj = jobj.getJSONObject("team2");

                    match.team2_id = mObj.getString("id");
                    match.team2Name = mObj.getString("fName");
                    match.team2_fName = mObj.getString("fName");
                    match.team2_sName = mObj.getString("sName");
                    match.team2_flag = mObj.getString("flag");

                }

                constants_score_main.recent_const_list.add(match);

                // Notifies the adapter after each added entry rather than once at the end.
                mAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return null;
    }

    /**
     * Stops the queue's dispatchers if request_recentScore ever created one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
