/*
 * Loads one match's scorecard over HTTP with Volley and fills a four-innings scoreboard screen
 * with team names, totals, extras, power play figures, batting and bowling rows, and
 * fall-of-wicket rows. onCreateView first binds every view field through inning_1 to inning_4 and
 * initComponent, creates the backing lists, queues the request and then attaches one adapter per
 * list. When the response arrives, four parsers each re-read the same JSON text and fill only
 * their own innings. The first parser also records how many innings exist in innings_length, and
 * exapndBatingTeam uses that count to open the latest innings section. Each section's expanded
 * state is held only in the rotation of its arrow button, which toggleArrow reads and flips on
 * every tap of the arrow or its header row.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fennonia.ipl.scores.main.R;
import com.fennonia.ipl.scores.main.Utils.Tools;
import com.fennonia.ipl.scores.main.Utils.ViewAnimation;
import com.fennonia.ipl.scores.main.constants.constant_batesmenList;
import com.fennonia.ipl.scores.main.constants.constant_bowlerList;
import com.fennonia.ipl.scores.main.constants.constant_fowlist;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding one innings block per innings number from 1 to 4. All parsing writes straight
 * into view fields, so those fields must be bound before a response is delivered.
 */
public class inning_scoreboard_fragment extends Fragment {

    /**
     * Taken from the container in onCreateView and later used to build the Volley request queue.
     */
    Context context;
    View view;
    /**
     * Lazily created by requestScoreBaord and stopped in onDestroy.
     */
    RequestQueue queue;


    //_____________FOW_____________________________________________________________________
    ListView fow1;
    /**
     * Each FOW adapter is built with this fragment and its innings number, and the matching
     * fow_list_N below is what the parser for that innings appends to.
     */
    fallOfWicket_adapter fowAdapter1;
    /**
     * Public fall-of-wicket rows for innings 1. They are created empty in onCreateView before the
     * request is sent, and filled by makeArrayList_scoreboard.
     */
    public ArrayList<constant_fowlist> fow_list_1;
    ListView fow2;
    fallOfWicket_adapter fowAdapter2;
    public ArrayList<constant_fowlist> fow_list_2;

    ListView fow3;
    fallOfWicket_adapter fowAdapter3;
    public ArrayList<constant_fowlist> fow_list_3;
    ListView fow4;
    fallOfWicket_adapter fowAdapter4;
    public ArrayList<constant_fowlist> fow_list_4;


    //_____________Main Arraylist____________________________

    public ArrayList<constant_batesmenList> bat_ining1_players_list;
    /**
     * Batting and bowling rows per innings. Each pair is appended to by exactly one parser method
     * and then announced through its adapter's notifyDataSetChanged.
     */
    public ArrayList<constant_bowlerList> bowl_ining1_players_list;
    public ArrayList<constant_batesmenList> bat_ining2_players_list;
    public ArrayList<constant_bowlerList> bowl_ining2_players_list;
    public ArrayList<constant_batesmenList> bat_ining3_players_list;
    public ArrayList<constant_bowlerList> bowl_ining3_players_list;
    public ArrayList<constant_batesmenList> bat_ining4_players_list;
    public ArrayList<constant_bowlerList> bowl_ining4_players_list;


    //_____________1st Inning____________________________
    ListView batListview;
    ListView bowlListview;
    bating_playerListAdapter batAdapter_in1;
    bowling_plyerlistAdapter bowlAdapter_in1;
    TextView batTeamName1, bowlTeamName1, inning1_batingTeamName;
    TextView total_inn1;
    TextView extra_total1, extra_bye1, extra_lgbye1, extra_wideballs1, extra_noballs1, extra_panelty1;

    TextView total_runs1, total_wickets1, total_overs1, total_runrate1;

    TextView powerplay_type1, powerplay_overfrom1, powerplay_overto1, powerplay_runs1, powerPlay_heading;
    //_____________2nd Inning____________________________


    ListView batListview_in2;
    ListView bowlListview_in2;
    bating_playerListAdapter batAdapter_in2;
    bowling_plyerlistAdapter bowlAdapter_in2;
    TextView batTeamName2, bowlTeamName2, inning2_BatingTeamName;
    TextView total_inn2;
    TextView extra_total2, extra_bye2, extra_lgbye2, extra_wideballs2, extra_noballs2, extra_panelty2;
    TextView total_runs2, total_wickets2, total_overs2, total_runrate2;
    TextView powerplay_overfrom2, powerplay_overto2, powerplay_runs2, powerPlay_heading2;


    //_____________3rd Inning__________________________________________________________

    ListView batListview_in3;
    ListView bowlListview_in3;
    bating_playerListAdapter batAdapter_in3;
    bowling_plyerlistAdapter bowlAdapter_in3;
    TextView batTeamName3, bowlTeamName3, inning3_BatingTeamName;
    TextView total_inn3;
    TextView extra_total3, extra_bye3, extra_lgbye3, extra_wideballs3, extra_noballs3, extra_panelty3;
    TextView total_runs3, total_wickets3, total_overs3, total_runrate3;
    TextView powerplay_overfrom3, powerplay_overto3, powerplay_runs3, powerPlay_heading3;


    //_____________4th Inning__________________________________________________________

    ListView batListview_in4;
    ListView bowlListview_in4;
    bating_playerListAdapter batAdapter_in4;
    bowling_plyerlistAdapter bowlAdapter_in4;

    TextView batTeamName4, bowlTeamName4, inning4_BatingTeamName;
    TextView total_inn4;
    TextView extra_total4, extra_bye4, extra_lgbye4, extra_wideballs4, extra_noballs4, extra_panelty4;
    TextView total_runs4, total_wickets4, total_overs4, total_runrate4;
    TextView powerplay_overfrom4, powerplay_overto4, powerplay_runs4, powerPlay_heading4;

    //__________________________________________________________________________________

    private AdView mAdView;

    /**
     * Labels for the batsman listed under "nextbatsman" in each innings, plus the layouts that
     * exapndBatingTeam hides once a later innings exists.
     */
    TextView nextBatesman1, nextBatesman2, nextBatesman3, nextBatesman4;
    LinearLayout yetToBat1, yetToBat2, yetToBat3, yetToBat4;
    /**
     * The loading layout shows until a response is parsed or fails. Then either main_scrollView or
     * noDataText takes its place.
     */
    ConstraintLayout loading_lout;
    ScrollView main_scrollView;
    /**
     * Whole header rows. initComponent wires each one to the same toggle as its arrow button, so a
     * tap anywhere on the row opens or closes that innings.
     */
    LinearLayout click1, click2, click3, click4;
    TextView noDataText;

    // Expand / collapse effect
    private View lyt_expand_text, lyt_expand_text2, lyt_expand_text3, lyt_expand_text4;
    /**
     * Scroll containers that Tools.nestedScrollTo moves to show a newly expanded section. Parsers
     * 2 to 4 also hide them when their innings key is absent from the response.
     */
    private NestedScrollView nested_scroll_view, nested_scroll_view2, nested_scroll_view3, nested_scroll_view4;
    private ImageButton bt_toggle_text, bt_toggle_text2, bt_toggle_text3, bt_toggle_text4;

    /**
     * Number of keys under "Innings" in the response. It is written by makeArrayList_scoreboard
     * and read by exapndBatingTeam right after.
     */
    private int innings_length;



    /**
     * Builds the screen in a fixed order. Views are bound first, then lists are created, then the
     * request is sent, and adapters are attached last. Volley delivers the response later on the
     * main thread, so the adapters attached after the request are already in place when the
     * parsers call notifyDataSetChanged.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned view itself.
        view = inflater.inflate(R.layout.innings_fragment, container, false);
        // The container's context is used rather than the activity's. It feeds
        // Volley.newRequestQueue in requestScoreBaord.
        context = container.getContext();

        // Banner ad request. It is independent of the scorecard flow and runs before any scorecard
        // view is touched.
        mAdView = view.findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        main_scrollView = view.findViewById(R.id.scroll_view_main);
        noDataText = view.findViewById(R.id.noData_text);
        loading_lout = view.findViewById(R.id.loading);

        // The yet-to-bat layouts must be bound before any response, because exapndBatingTeam hides
        // them according to innings_length.
        yetToBat1 = view.findViewById(R.id.yet_to_bat1);
        yetToBat2 = view.findViewById(R.id.yet_to_bat2);
        yetToBat3 = view.findViewById(R.id.yet_to_bat3);
        yetToBat4 = view.findViewById(R.id.yet_to_bat4);

        // The click rows must be found before initComponent runs, since initComponent attaches
        // listeners to them.
        click1 = view.findViewById(R.id.click1);
        click2 = view.findViewById(R.id.click2);
        click3 = view.findViewById(R.id.click3);
        click4 = view.findViewById(R.id.click4);

        // Binds the arrows, expand layouts and nested scroll views and starts every section
        // collapsed. The parsers and exapndBatingTeam depend on these fields.
        initComponent();


        // Binds the TextViews and FOW ListView for each innings. fow1 to fow4 are set here, which
        // is why the FOW adapters below can be attached to them.
        inning_1();
        inning_2();
        inning_3();
        inning_4();


        //___________Main ARRAYLS_________________________
        bat_ining1_players_list = new ArrayList<>();
        // Lists are created before the request is queued, so a parser never appends to a null
        // list.
        bowl_ining1_players_list = new ArrayList<>();
        bat_ining2_players_list = new ArrayList<>();
        bowl_ining2_players_list = new ArrayList<>();
        bat_ining3_players_list = new ArrayList<>();
        bowl_ining3_players_list = new ArrayList<>();
        bat_ining4_players_list = new ArrayList<>();
        bowl_ining4_players_list = new ArrayList<>();

        //_________ FOW Arraylist___________________
        fow_list_1 = new ArrayList<>();
        fow_list_2 = new ArrayList<>();
        fow_list_3 = new ArrayList<>();
        fow_list_4 = new ArrayList<>();


        // Queues the network call. Parsing happens later in the Volley listener, not inside this
        // call.
        requestScoreBaord();

        //_________________FOW_____________________
        fowAdapter1 = new fallOfWicket_adapter(this, 1);
        // Adapters are given this fragment and an innings number and do not receive the lists
        // directly. The lists therefore have to stay the same objects that the parsers append to.
        fow1.setAdapter(fowAdapter1);
        fowAdapter2 = new fallOfWicket_adapter(this, 2);
        fow2.setAdapter(fowAdapter2);
        fowAdapter3 = new fallOfWicket_adapter(this, 3);
        fow3.setAdapter(fowAdapter3);
        fowAdapter4 = new fallOfWicket_adapter(this, 4);
        fow4.setAdapter(fowAdapter4);


        //_____________________________________________________________
        batListview = view.findViewById(R.id.bat_inning1);
        // The batting and bowling ListViews are bound here rather than in inning_N. They must be
        // bound before the adapters below are attached to them.
        bowlListview = view.findViewById(R.id.list_bowlings);
        batListview_in2 = view.findViewById(R.id.list2);
        bowlListview_in2 = view.findViewById(R.id.list_bowlings2);
        batListview_in3 = view.findViewById(R.id.list3);
        bowlListview_in3 = view.findViewById(R.id.list_bowlings3);
        batListview_in4 = view.findViewById(R.id.list4);
        bowlListview_in4 = view.findViewById(R.id.list_bowlings4);


        //_________________________________BAT_______________________________
        batAdapter_in1 = new bating_playerListAdapter(this, 1);
        // Innings 1 uses its own bating and bowling adapters. Innings 2 to 4 repeat the same
        // pairing with their own list views and innings numbers.
        batListview.setAdapter(batAdapter_in1);
        bowlAdapter_in1 = new bowling_plyerlistAdapter(this, 1);
        bowlListview.setAdapter(bowlAdapter_in1);

        batAdapter_in2 = new bating_playerListAdapter(this, 2);
        batListview_in2.setAdapter(batAdapter_in2);
        bowlAdapter_in2 = new bowling_plyerlistAdapter(this, 2);
        bowlListview_in2.setAdapter(bowlAdapter_in2);

        batAdapter_in3 = new bating_playerListAdapter(this, 3);
        batListview_in3.setAdapter(batAdapter_in3);
        bowlAdapter_in3 = new bowling_plyerlistAdapter(this, 3);
        bowlListview_in3.setAdapter(bowlAdapter_in3);

        batAdapter_in4 = new bating_playerListAdapter(this, 4);
        batListview_in4.setAdapter(batAdapter_in4);
        bowlAdapter_in4 = new bowling_plyerlistAdapter(this, 4);
        bowlListview_in4.setAdapter(bowlAdapter_in4);


        return view;
    }

    /**
     * Binds the innings-1 views. Only this innings has a powerplay_type view; the other three have
     * just the from, to, runs and heading views.
     */
    public void inning_1() {

        fow1 = view.findViewById(R.id.fowList);

        batTeamName1 = view.findViewById(R.id.batteamname1);
        bowlTeamName1 = view.findViewById(R.id.bowlteamname1);
        total_inn1 = view.findViewById(R.id.inni1_totoal);
        inning1_batingTeamName = view.findViewById(R.id.inn1_batname);


        //_______ExTRAS______________

        extra_total1 = view.findViewById(R.id.extra_total);
        extra_bye1 = view.findViewById(R.id.extra_bye);
        extra_lgbye1 = view.findViewById(R.id.extra_lgbye);
        extra_wideballs1 = view.findViewById(R.id.extra_wideballs);
        extra_noballs1 = view.findViewById(R.id.extra_noballs);
        extra_panelty1 = view.findViewById(R.id.extra_panelty);

        //_____________total________________
        total_runs1 = view.findViewById(R.id.total_runs);
        total_wickets1 = view.findViewById(R.id.total_wickets);
        total_overs1 = view.findViewById(R.id.total_overs);
        total_runrate1 = view.findViewById(R.id.total_runrate);


        // powerplay_type1 is bound but not written by any parser in this class.
        powerplay_type1 = view.findViewById(R.id.pplay_type);
        powerplay_overfrom1 = view.findViewById(R.id.pplay_overfrom);
        powerplay_overto1 = view.findViewById(R.id.pplay_overto);
        powerplay_runs1 = view.findViewById(R.id.pplay_runs);
        powerPlay_heading = view.findViewById(R.id.pplay_heading);

        // The next-batsman label is filled from the innings' "nextbatsman" string.
        nextBatesman1 = view.findViewById(R.id.nextbatesman1);



    }

    /**
     * Binds the innings-2 views with the "2"-suffixed ids. It must run before
     * makeArrayList_scoreboard_innings2 writes to them.
     */
    public void inning_2() {

        fow2 = view.findViewById(R.id.fowList2);

        batTeamName2 = view.findViewById(R.id.batteamname2);
        bowlTeamName2 = view.findViewById(R.id.bowlteamname2);
        inning2_BatingTeamName = view.findViewById(R.id.inn2_batname);
        total_inn2 = view.findViewById(R.id.inning2_total);


        //_______ExTRAS______________

        extra_total2 = view.findViewById(R.id.extra_total2);
        extra_bye2 = view.findViewById(R.id.extra_bye2);
        extra_lgbye2 = view.findViewById(R.id.extra_lgbye2);
        extra_wideballs2 = view.findViewById(R.id.extra_wideballs2);
        extra_noballs2 = view.findViewById(R.id.extra_noballs2);
        extra_panelty2 = view.findViewById(R.id.extra_panelty2);

        //_____________total________________
        total_runs2 = view.findViewById(R.id.total_runs2);
        total_wickets2 = view.findViewById(R.id.total_wickets2);
        total_overs2 = view.findViewById(R.id.total_overs2);
        total_runrate2 = view.findViewById(R.id.total_runrate2);


        powerplay_overfrom2 = view.findViewById(R.id.pplay_overfrom2);
        powerplay_overto2 = view.findViewById(R.id.pplay_overto2);
        powerplay_runs2 = view.findViewById(R.id.pplay_runs2);
        powerPlay_heading2 = view.findViewById(R.id.pplay_heading2);

        nextBatesman2 = view.findViewById(R.id.nextbatesman2);


    }

    /**
     * Binds the innings-3 views. The order matches inning_2, and the result is read by
     * makeArrayList_scoreboard_innings3.
     */
    public void inning_3() {

        fow3 = view.findViewById(R.id.fowList3);
        batTeamName3 = view.findViewById(R.id.batteamname3);
        bowlTeamName3 = view.findViewById(R.id.bowlteamname3);
        inning3_BatingTeamName = view.findViewById(R.id.inn3_batname);
        total_inn3 = view.findViewById(R.id.inning3_total);

        //_______ExTRAS______________

        extra_total3 = view.findViewById(R.id.extra_total3);
        extra_bye3 = view.findViewById(R.id.extra_bye3);
        extra_lgbye3 = view.findViewById(R.id.extra_lgbye3);
        extra_wideballs3 = view.findViewById(R.id.extra_wideballs3);
        extra_noballs3 = view.findViewById(R.id.extra_noballs3);
        extra_panelty3 = view.findViewById(R.id.extra_panelty3);

        //_____________total________________
        total_runs3 = view.findViewById(R.id.total_runs3);
        total_wickets3 = view.findViewById(R.id.total_wickets3);
        total_overs3 = view.findViewById(R.id.total_overs3);
        total_runrate3 = view.findViewById(R.id.total_runrate3);


        powerplay_overfrom3 = view.findViewById(R.id.pplay_overfrom3);
        powerplay_overto3 = view.findViewById(R.id.pplay_overto3);
        powerplay_runs3 = view.findViewById(R.id.pplay_runs3);
        powerPlay_heading3 = view.findViewById(R.id.pplay_heading3);

        nextBatesman3 = view.findViewById(R.id.nextbatesman3);


    }

    /**
     * Binds the innings-4 views read by makeArrayList_scoreboard_innings4.
     */
    public void inning_4() {
        fow4 = view.findViewById(R.id.fowList4);

        batTeamName4 = view.findViewById(R.id.batteamname4);
        bowlTeamName4 = view.findViewById(R.id.bowlteamname4);
        inning4_BatingTeamName = view.findViewById(R.id.inn4_batname);
        total_inn4 = view.findViewById(R.id.inning4_total);

        //_______ExTRAS______________

        extra_total4 = view.findViewById(R.id.extra_total4);
        extra_bye4 = view.findViewById(R.id.extra_bye4);
        extra_lgbye4 = view.findViewById(R.id.extra_lgbye4);
        extra_wideballs4 = view.findViewById(R.id.extra_wideballs4);
        extra_noballs4 = view.findViewById(R.id.extra_noballs4);
        extra_panelty4 = view.findViewById(R.id.extra_panelty4);

        //_____________total________________
        total_runs4 = view.findViewById(R.id.total_runs4);
        total_wickets4 = view.findViewById(R.id.total_wickets4);
        total_overs4 = view.findViewById(R.id.total_overs4);
        total_runrate4 = view.findViewById(R.id.total_runrate4);
        powerplay_overfrom4 = view.findViewById(R.id.pplay_overfrom4);
        powerplay_overto4 = view.findViewById(R.id.pplay_overto4);
        powerplay_runs4 = view.findViewById(R.id.pplay_runs4);
        powerPlay_heading4 = view.findViewById(R.id.pplay_heading4);

        nextBatesman4 = view.findViewById(R.id.nextbatesman4);


    }

    /**
     * Builds the scorecard URL from the selected match's datapath and queues one GET. The success
     * path runs all four innings parsers; the failure path shows the no-data text.
     */
    public void requestScoreBaord() {
        String scoreboardURL = "";
        // liveOrRecent picks which shared match list supplies the entry at currentListPositions. 1
        // selects the live list and 2 selects the recent list.
        switch (constants_score_main.liveOrRecent) {
            case 1:
                // The URL is the fixed prefix, then the match's datapath, then "scorecard.json". A
                // trailing separator therefore has to come from datapath itself.
                scoreboardURL = "http://synd.cricbuzz.com/iphone/3.0/match/" + constants_score_main.live_const_list.get(constants_score_main.currentListPositions).datapath + "scorecard.json";
                Log.v("scorelog", "http://synd.cricbuzz.com/iphone/3.0/match/" + constants_score_main.live_const_list.get(constants_score_main.currentListPositions).datapath + "scorecard.json");
                break;

            case 2:
                // Same URL shape as the live case, but the datapath comes from the recent-matches
                // list at the same shared index.
                scoreboardURL = "http://synd.cricbuzz.com/iphone/3.0/match/" + constants_score_main.recent_const_list.get(constants_score_main.currentListPositions).datapath + "scorecard.json";
                Log.v("scorelog", "" + scoreboardURL);
                break;


            default:
                break;
        }

        // StringRequest hands the raw body to the listener, and each parser builds its own
        // JSONObject from it.
        StringRequest request = new StringRequest(Request.Method.GET, scoreboardURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String scoreboard_response) {
                // Innings 1 runs first because it is the parser that sets innings_length and
                // triggers exapndBatingTeam. The three later parsers then fill innings 2 to 4 on
                // the same text.
                makeArrayList_scoreboard(scoreboard_response);
                // Each parser has its own try block. A JSONException in one innings stops only
                // that innings, and the other parsers still run.
                makeArrayList_scoreboard_innings2(scoreboard_response);
                makeArrayList_scoreboard_innings3(scoreboard_response);
                makeArrayList_scoreboard_innings4(scoreboard_response);


            }
        }, new Response.ErrorListener() {
            // Covers network errors and HTTP error statuses reported by Volley.
            @Override
            public void onErrorResponse(VolleyError error) {
                objectLengthZero();
            }
        });
        // The first call creates the fragment's queue, later ones reuse it; onDestroy stops it.
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        // Volley runs the request on its own threads and posts the callbacks back to the main
        // thread, which is why the listeners can touch views directly.
        queue.add(request);
    }

    /**
     * Parses innings 1 and decides the empty-response state. An object with no keys shows the
     * no-data text; anything else shows the scorecard. Missing optional blocks are skipped by has
     * checks, but a required key read with getString or getJSONArray throws JSONException, which
     * ends the method where it stands and leaves earlier views already filled.
     */
    private ArrayList<constants_score_main> makeArrayList_scoreboard(String scoreboard_response) {
        try {
            // Throws JSONException if the body is not a JSON object, for example an array or HTML
            // error page. The catch below then logs it, and the loading layout stays visible.
            JSONObject inning = new JSONObject(scoreboard_response);
            // Only this parser shows the no-data text. The other three simply do nothing on an
            // empty object.
            if (inning.length() == 0) {

                objectLengthZero();
            } else {

                // Swaps the loading layout for the scrollable scorecard before any innings data is
                // written.
                objectLengthNOtZero();
                if (inning.has("Innings")) {
                    JSONObject inning_in = inning.getJSONObject("Innings");
                    // Counts every key under "Innings". For example, keys "1" and "2" give 2,
                    // which exapndBatingTeam uses to open the second section.
                    innings_length = inning_in.length();
                    // Innings keys are the strings "1" to "4". An absent "1" skips all innings-1
                    // filling, but exapndBatingTeam still runs.
                    if (inning_in.has("1")) {
                        JSONObject inning1 = inning_in.getJSONObject("1");

                        // "battingteam" and "nextbatsman" are required here. getString throws if
                        // either is missing, and no later block of this innings is reached.
                        String battingTeam = inning1.getString("battingteam");
                        inning1_batingTeamName.setText(battingTeam);
                        nextBatesman1.setText(inning1.getString("nextbatsman"));

                        //____________________Total______________________________________________
                        if (inning1.has("total")) {
                            JSONObject total = inning1.getJSONObject("total");
                            // Compact header total, e.g. runs "150", wickets "4", overs "18.2"
                            // gives "150/4 18.2(overs)". getString also turns numeric JSON values
                            // into text.
                            total_inn1.setText(total.getString("runs") + "/" + total.getString("wickets") + " " + total.getString("overs") + "(overs)");
                        }

                        //__________________EXTRAS________________________________________________
                        if (inning1.has("extras")) {
                            // The five extras breakdown parts are split across separate views that
                            // read as one bracketed group, e.g. "(B:1", "LB:2", "WB:3", "NB:0",
                            // "P:0)".
                            JSONObject extra1 = inning1.getJSONObject("extras");
                            extra_total1.setText(extra1.getString("total"));
                            // The opening bracket sits on the byes view and the closing bracket on
                            // the penalty view. Reordering these views in the layout would break
                            // the grouping.
                            extra_bye1.setText("(B:" + extra1.getString("byes"));
                            extra_lgbye1.setText("LB:" + extra1.getString("legByes"));
                            extra_wideballs1.setText("WB:" + extra1.getString("wideBalls"));
                            extra_noballs1.setText("NB:" + extra1.getString("noBalls"));
                            extra_panelty1.setText("P:" + extra1.getString("penalty") + ")");
                        }

                        //__________________total__________________________________________________
                        if (inning1.has("total")) {

                            JSONObject total = inning1.getJSONObject("total");
                            // The detailed total row splits the same "total" object into runs with
                            // a trailing slash, wickets, bracketed overs and the "rurrate" value.
                            total_runs1.setText(total.getString("runs") + "/");
                            total_wickets1.setText(total.getString("wickets"));
                            total_overs1.setText("(" + total.getString("overs") + ")");
                            total_runrate1.setText(total.getString("rurrate"));
                        }

                        //________________________BAT LIST________________________________________
                        if (inning1.has("batsmen") && inning.has("players")) {
                            // Player names are not in the batsmen entries themselves. Each entry
                            // holds a "batsmanId" that is looked up in the match-wide "players"
                            // array by its "id".
                            JSONArray allPlayerArray = inning.getJSONArray("players");
                            JSONArray batsmenScoreCard = inning1.getJSONArray("batsmen");
                            for (int innerIndex = 0; innerIndex < batsmenScoreCard.length(); innerIndex++) {
                                constant_batesmenList batsman = new constant_batesmenList();
                                JSONObject getBatsman = batsmenScoreCard.getJSONObject(innerIndex);
                                // A linear scan over every player for each batsman. If several
                                // players share the id the last match wins; if none matches,
                                // batsmanName keeps whatever default constant_batesmenList gives
                                // it.
                                for (int k = 0; k < allPlayerArray.length(); k++) {
                                    JSONObject getAllPlayer = allPlayerArray.getJSONObject(k);
                                    // Both ids are read with getString, so a numeric id on one
                                    // side still equals the same digits as a string on the other.
                                    if (getAllPlayer.getString("id").equals(getBatsman.getString("batsmanId"))) {
                                        batsman.batsmanName = getAllPlayer.getString("fName");
                                    }
                                }
                                // The per-batsman stats are copied as strings exactly as sent.
                                // Nothing is converted or checked for range.
                                batsman.outdescription = getBatsman.getString("outdescription");
                                batsman.runs = getBatsman.getString("run");
                                batsman.balls = getBatsman.getString("ball");
                                batsman.fours = getBatsman.getString("four");
                                batsman.sixs = getBatsman.getString("six");
                                batsman.sr = getBatsman.getString("sr");

                                // Rows are only appended and never cleared. The list order follows
                                // the "batsmen" array order.
                                bat_ining1_players_list.add(batsman);
                            }
                            // A single notify after the loop redraws the list once for the whole
                            // innings instead of once per row.
                            batAdapter_in1.notifyDataSetChanged();
                        }

                        //_______________BOWL LIST_________________________________________-___-
                        if (inning1.has("bowlers") && inning.has("players")) {
                            // Bowlers resolve names the same way as batsmen, through "bowlerId"
                            // matched against the "players" array.
                            JSONArray bowlersScoreCard = inning1.getJSONArray("bowlers");
                            JSONArray allPlayerArray = inning.getJSONArray("players");
                            for (int innerIndex = 0; innerIndex < bowlersScoreCard.length(); innerIndex++) {
                                constant_bowlerList bowler = new constant_bowlerList();
                                JSONObject bowlerScoreCard = bowlersScoreCard.getJSONObject(innerIndex);
                                for (int k = 0; k < allPlayerArray.length(); k++) {
                                    JSONObject getAllPlayer = allPlayerArray.getJSONObject(k);
                                    // Unlike the batsman lookup, this compares the raw stored
                                    // objects with equals. An id stored as a number on one side
                                    // and as a string on the other does not match, and the bowler
                                    // name then stays unset.
                                    if (getAllPlayer.get("id").equals(bowlerScoreCard.get("bowlerId"))) {
                                        bowler.bowler_Name = getAllPlayer.getString("fName");
                                    }
                                }
                                // "over", "maiden", "run", "wicket", "noball", "wideball" and "sr"
                                // are all required per bowler. Any one missing throws and ends
                                // this parser.
                                bowler.bowler_over = bowlerScoreCard.getString("over");
                                bowler.bowler_maiden = bowlerScoreCard.getString("maiden");
                                bowler.bowler_run = bowlerScoreCard.getString("run");
                                bowler.bowler_wicket = bowlerScoreCard.getString("wicket");
                                bowler.bowler_noballs = bowlerScoreCard.getString("noball");
                                bowler.bowler_wideballs = bowlerScoreCard.getString("wideball");
                                bowler.bowler_sr = bowlerScoreCard.getString("sr");

                                // Appended in "bowlers" array order, then shown by bowlAdapter_in1
                                // after the loop.
                                bowl_ining1_players_list.add(bowler);
                            }
                            bowlAdapter_in1.notifyDataSetChanged();
                        }
                        // The power play block is shown only when a "header" exists and its "type"
                        // is not exactly "TEST". A missing header skips it entirely.
                        if (inning.has("header")) {
                            JSONObject header = inning.getJSONObject("header");
                            String matchTYpe = header.getString("type");
                            // The comparison is case-sensitive. "Test" or "test" would still show
                            // the power play views.
                            if (!matchTYpe.equals("TEST")) {
                                if (inning1.has("powerPlays")) {
                                    JSONArray powerplayarray = inning1.getJSONArray("powerPlays");
                                    // An empty "powerPlays" array leaves the power play views with
                                    // their layout text, including an empty heading.
                                    if (powerplayarray.length() != 0) {
                                        // Only the first power play entry is shown; later entries
                                        // in the array are ignored.
                                        JSONObject powerPlay = powerplayarray.getJSONObject(0);
                                        // The range reads across views as "(1 to " then "6)Overs",
                                        // then "52 Runs." for example values 1, 6 and 52.
                                        powerplay_overfrom1.setText("(" + powerPlay.getString("OverFrom") + " to ");
                                        powerplay_overto1.setText(powerPlay.getString("OverTo") + ")Overs");
                                        powerplay_runs1.setText(powerPlay.getString("Runs") + " Runs.");
                                        powerPlay_heading.setText("Power Play:");
                                    }
                                }
                            }
                        }

                        //_____________________________FOW______________________________________________________

                        if (inning1.has("fow")) {
                            // FOW entries name the dismissed batsman through "outBatsmanId",
                            // resolved against "players" in the same way as the batting rows.
                            JSONArray fowArray = inning1.getJSONArray("fow");
                            JSONArray allPlayers = inning.getJSONArray("players");
                            for (int z = 0; z < fowArray.length(); z++) {
                                constant_fowlist fowlist = new constant_fowlist();
                                JSONObject pfow = fowArray.getJSONObject(z);
                                // For each wicket the whole players array is scanned. The name is
                                // taken from a player whose "id" matches "outBatsmanId".
                                for (int j = 0; j < allPlayers.length(); j++) {
                                    JSONObject allplayerlist = allPlayers.getJSONObject(j);
                                    if (allplayerlist.getString("id").equals(pfow.getString("outBatsmanId"))) {
                                        fowlist.batesmanName = allplayerlist.getString("fName");
                                    }
                                    fowlist.run = pfow.getString("run");
                                    fowlist.wicket = pfow.getString("wicketnbr");
                                    fowlist.over = pfow.getString("overnbr");
                                }
                                // One row per "fow" entry, in the order the response lists them.
                                fow_list_1.add(fowlist);
                            }
                            fowAdapter1.notifyDataSetChanged();
                        }

                    }
                    // Runs whenever an "Innings" object exists, after innings 1 is filled. It
                    // opens the section picked by innings_length, which may be a later innings not
                    // yet parsed; its views fill in when the following parsers run.
                    exapndBatingTeam();
                }

            }
        } catch (JSONException e) {
            // Parse failures are only logged. The screen keeps whatever was set before the
            // exception, including a still-visible loading layout if the body was not a JSON
            // object.
            e.printStackTrace();
        }

        // Every path ends here with null.
        return null;
    }

    /**
     * Fills innings 2 from its own parse of the response. Unlike innings 1, an absent "2" key
     * hides the innings-2 scroll container, and an empty object leaves the screen unchanged
     * instead of showing the no-data text.
     */
    private ArrayList<constants_score_main> makeArrayList_scoreboard_innings2(String scorecard) {
        try {
            JSONObject inning = new JSONObject(scorecard);
            // The visibility swap is repeated here so this innings can reveal the scorecard on its
            // own, whatever state makeArrayList_scoreboard left behind.
            if (inning.length() != 0) {
                loading_lout.setVisibility(View.GONE);
                main_scrollView.setVisibility(View.VISIBLE);
                if (inning.has("Innings")) {
                    JSONObject inning_in = inning.getJSONObject("Innings");
                    // Innings 2 exists only after the first innings ends, so a response with just
                    // "1" takes the else branch below.
                    if (inning_in.has("2")) {
                        JSONObject inning2 = inning_in.getJSONObject("2");
                        String battingTeam = inning2.getString("battingteam");
                        inning2_BatingTeamName.setText(battingTeam);
                        nextBatesman2.setText(inning2.getString("nextbatsman"));

                        //____________________Total______________________________________________
                        if (inning2.has("total")) {
                            JSONObject total = inning2.getJSONObject("total");
                            total_inn2.setText(total.getString("runs") + "/" + total.getString("wickets") + " " + total.getString("overs") + "(overs)");
                        }

                        //__________________EXTRAS________________________________________________
                        if (inning2.has("extras")) {
                            JSONObject extra2 = inning2.getJSONObject("extras");
                            extra_total2.setText(extra2.getString("total"));
                            extra_bye2.setText("(B:" + extra2.getString("byes"));
                            extra_lgbye2.setText("LB:" + extra2.getString("legByes"));
                            extra_wideballs2.setText("WB:" + extra2.getString("wideBalls"));
                            extra_noballs2.setText("NB:" + extra2.getString("noBalls"));
                            extra_panelty2.setText("P:" + extra2.getString("penalty") + ")");
                        }
                        //__________________total__________________________________________________
                        if (inning2.has("total")) {
                            JSONObject total = inning2.getJSONObject("total");
                            total_runs2.setText(total.getString("runs") + "/");
                            total_wickets2.setText(total.getString("wickets"));
                            total_overs2.setText("(" + total.getString("overs") + ")");
                            total_runrate2.setText(total.getString("rurrate"));
                        }

                        //________________________BAT LIST________________________________________
                        if (inning2.has("batsmen") && inning.has("players")) {
                            JSONArray allPlayerArray = inning.getJSONArray("players");
                            JSONArray batsmenScoreCard = inning2.getJSONArray("batsmen");
                            for (int innerIndex = 0; innerIndex < batsmenScoreCard.length(); innerIndex++) {
                                constant_batesmenList batsman = new constant_batesmenList();
                                JSONObject getBatsman = batsmenScoreCard.getJSONObject(innerIndex);
                                for (int k = 0; k < allPlayerArray.length(); k++) {
                                    JSONObject getAllPlayer = allPlayerArray.getJSONObject(k);
                                    if (getAllPlayer.getString("id").equals(getBatsman.getString("batsmanId"))) {
                                        batsman.batsmanName = getAllPlayer.getString("fName");
                                    }
                                    // The stat fields are read from getBatsman, the current
                                    // "batsmen" entry, and keep the same key names as innings 1.
                                    batsman.outdescription = getBatsman.getString("outdescription");
                                    batsman.runs = getBatsman.getString("run");
                                    batsman.balls = getBatsman.getString("ball");
                                    batsman.fours = getBatsman.getString("four");
                                    batsman.sixs = getBatsman.getString("six");
                                    batsman.sr = getBatsman.getString("sr");
                                }
                                bat_ining2_players_list.add(batsman);

                            }
                            batAdapter_in2.notifyDataSetChanged();
                        }

                        //_______________BOWL LIST_________________________________________-___-
                        if (inning2.has("bowlers") && inning.has("players")) {
                            JSONArray bowlersScoreCard = inning2.getJSONArray("bowlers");
                            JSONArray allPlayerArray = inning.getJSONArray("players");
                            for (int innerIndex = 0; innerIndex < bowlersScoreCard.length(); innerIndex++) {
                                constant_bowlerList bowler = new constant_bowlerList();
                                JSONObject bowlerScoreCard = bowlersScoreCard.getJSONObject(innerIndex);
                                for (int k = 0; k < allPlayerArray.length(); k++) {
                                    JSONObject getAllPlayer = allPlayerArray.getJSONObject(k);
                                    // Raw-object id comparison, as in innings 1. Number and string
                                    // forms of the same id do not match.
                                    if (getAllPlayer.get("id").equals(bowlerScoreCard.get("bowlerId"))) {
                                        bowler.bowler_Name = getAllPlayer.getString("fName");
                                    }
                                }
                                bowler.bowler_over = bowlerScoreCard.getString("over");
                                bowler.bowler_maiden = bowlerScoreCard.getString("maiden");
                                bowler.bowler_run = bowlerScoreCard.getString("run");
                                bowler.bowler_wicket = bowlerScoreCard.getString("wicket");
                                bowler.bowler_noballs = bowlerScoreCard.getString("noball");
                                bowler.bowler_wideballs = bowlerScoreCard.getString("wideball");
                                bowler.bowler_sr = bowlerScoreCard.getString("sr");

                                bowl_ining2_players_list.add(bowler);
                            }
                            bowlAdapter_in2.notifyDataSetChanged();
                        }
                        // Same TEST-type filter as innings 1, applied to innings 2's own
                        // "powerPlays" array.
                        if (inning.has("header")) {
                            JSONObject header = inning.getJSONObject("header");
                            String matchTYpe = header.getString("type");
                            if (!matchTYpe.equals("TEST")) {
                                if (inning2.has("powerPlays")) {
                                    JSONArray powerplayarray = inning2.getJSONArray("powerPlays");
                                    if (powerplayarray.length() != 0) {
                                        JSONObject powerPlay = powerplayarray.getJSONObject(0);
                                        powerplay_overfrom2.setText("(" + powerPlay.getString("OverFrom") + " to ");
                                        powerplay_overto2.setText(powerPlay.getString("OverTo") + ")Overs");
                                        powerplay_runs2.setText(powerPlay.getString("Runs") + " Runs.");
                                        powerPlay_heading2.setText("Power Play:");
                                    }
                                }
                            }
                        }

                        //_____________________________FOW______________________________________________________

                        if (inning2.has("fow")) {
                            JSONArray fowArray = inning2.getJSONArray("fow");
                            JSONArray allPlayers = inning.getJSONArray("players");
                            for (int z = 0; z < fowArray.length(); z++) {
                                constant_fowlist fowlist = new constant_fowlist();
                                JSONObject pfow = fowArray.getJSONObject(z);
                                for (int j = 0; j < allPlayers.length(); j++) {
                                    JSONObject allplayerlist = allPlayers.getJSONObject(j);
                                    if (allplayerlist.getString("id").equals(pfow.getString("outBatsmanId"))) {
                                        fowlist.batesmanName = allplayerlist.getString("fName");
                                    }
                                    fowlist.run = pfow.getString("run");
                                    fowlist.wicket = pfow.getString("wicketnbr");
                                    fowlist.over = pfow.getString("overnbr");
                                }
                                // Rows go into fow_list_2, which fowAdapter2 was built against
                                // with innings number 2.
                                fow_list_2.add(fowlist);
                            }
                            fowAdapter2.notifyDataSetChanged();
                        }
                        //___________________________________________________________________________________
                        if (inning2.has("total")) {
                            // Writes the same compact total text that was already set at the top
                            // of this innings.
                            JSONObject total = inning2.getJSONObject("total");
                            total_inn2.setText(total.getString("runs") + "/" + total.getString("wickets") + " " + total.getString("overs") + "(overs)");
                        }

                    }
                    else {
                        // Hides the whole innings-2 container when the response has no "2".
                        // Because it is GONE, nested scrolling there has no effect even if
                        // exapndBatingTeam expanded it.
                        nested_scroll_view2.setVisibility(View.GONE);

                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fills innings 3 exactly as innings 2 is filled, using the "3" key and the third set of
     * views, lists and adapters.
     */
    private ArrayList<constants_score_main> makeArrayList_scoreboard_innings3(String scorecard) {
        try {
            JSONObject inning = new JSONObject(scorecard);
            if (inning.length() != 0) {
                loading_lout.setVisibility(View.GONE);
                main_scrollView.setVisibility(View.VISIBLE);
                if (inning.has("Innings")) {
                    JSONObject inning_in = inning.getJSONObject("Innings");
                    // A third innings is present only in matches that carry more than two innings;
                    // otherwise the else branch hides nested_scroll_view3.
                    if (inning_in.has("3")) {
                        JSONObject inning3 = inning_in.getJSONObject("3");

                        String battingTeam = inning3.getString("battingteam");
                        inning3_BatingTeamName.setText(battingTeam);
                        nextBatesman3.setText(inning3.getString("nextbatsman"));

                        //____________________Total______________________________________________
                        if (inning3.has("total")) {
                            JSONObject total = inning3.getJSONObject("total");
                            total_inn3.setText(total.getString("runs") + "/" + total.getString("wickets") + " " + total.getString("overs") + "(overs)");
                        }
                        //__________________EXTRAS________________________________________________
                        if (inning3.has("extras")) {
                            JSONObject extra3 = inning3.getJSONObject("extras");
                            extra_total3.setText(extra3.getString("total"));
                            extra_bye3.setText("(B:" + extra3.getString("byes"));
                            extra_lgbye3.setText("LB:" + extra3.getString("legByes"));
                            extra_wideballs3.setText("WB:" + extra3.getString("wideBalls"));
                            extra_noballs3.setText("NB:" + extra3.getString("noBalls"));
                            extra_panelty3.setText("P:" + extra3.getString("penalty") + ")");
                        }
                        //__________________total__________________________________________________
                        if (inning3.has("total")) {
                            JSONObject total = inning3.getJSONObject("total");
                            total_runs3.setText(total.getString("runs") + "/");
                            total_wickets3.setText(total.getString("wickets"));
                            total_overs3.setText("(" + total.getString("overs") + ")");
                            total_runrate3.setText(total.getString("rurrate"));
                        }

                        //________________________BAT LIST________________________________________
                        if (inning3.has("batsmen") && inning.has("players")) {
                            JSONArray allPlayerArray = inning.getJSONArray("players");
                            JSONArray batsmenScoreCard = inning3.getJSONArray("batsmen");
                            for (int innerIndex = 0; innerIndex < batsmenScoreCard.length(); innerIndex++) {
                                constant_batesmenList batsman = new constant_batesmenList();
                                JSONObject getBatsman = batsmenScoreCard.getJSONObject(innerIndex);
                                for (int k = 0; k < allPlayerArray.length(); k++) {
                                    JSONObject getAllPlayer = allPlayerArray.getJSONObject(k);
                                    if (getAllPlayer.getString("id").equals(getBatsman.getString("batsmanId"))) {
                                        batsman.batsmanName = getAllPlayer.getString("fName");
                                    }
                                    batsman.outdescription = getBatsman.getString("outdescription");
                                    batsman.runs = getBatsman.getString("run");
                                    batsman.balls = getBatsman.getString("ball");
                                    batsman.fours = getBatsman.getString("four");
                                    batsman.sixs = getBatsman.getString("six");
                                    batsman.sr = getBatsman.getString("sr");

                                }
                                bat_ining3_players_list.add(batsman);
                            }
                            batAdapter_in3.notifyDataSetChanged();
                        }

                        //_______________BOWL LIST_________________________________________-___-
                        if (inning3.has("bowlers") && inning.has("players")) {
                            JSONArray bowlersScoreCard = inning3.getJSONArray("bowlers");
                            JSONArray allPlayerArray = inning.getJSONArray("players");
                            for (int innerIndex = 0; innerIndex < bowlersScoreCard.length(); innerIndex++) {
                                constant_bowlerList bowler = new constant_bowlerList();
                                JSONObject bowlerScoreCard = bowlersScoreCard.getJSONObject(innerIndex);
                                for (int k = 0; k < allPlayerArray.length(); k++) {
                                    JSONObject getAllPlayer = allPlayerArray.getJSONObject(k);
                                    if (getAllPlayer.get("id").equals(bowlerScoreCard.get("bowlerId"))) {
                                        bowler.bowler_Name = getAllPlayer.getString("fName");
                                    }
                                }
                                bowler.bowler_over = bowlerScoreCard.getString("over");
                                bowler.bowler_maiden = bowlerScoreCard.getString("maiden");
                                bowler.bowler_run = bowlerScoreCard.getString("run");
                                bowler.bowler_wicket = bowlerScoreCard.getString("wicket");
                                bowler.bowler_noballs = bowlerScoreCard.getString("noball");
                                bowler.bowler_wideballs = bowlerScoreCard.getString("wideball");
                                bowler.bowler_sr = bowlerScoreCard.getString("sr");

                                // Bowling rows for innings 3 go into bowl_ining3_players_list and
                                // are shown by bowlAdapter_in3.
                                bowl_ining3_players_list.add(bowler);
                            }
                            bowlAdapter_in3.notifyDataSetChanged();
                        }
                        if (inning.has("header")) {
                            JSONObject header = inning.getJSONObject("header");
                            String matchTYpe = header.getString("type");
                            if (!matchTYpe.equals("TEST")) {
                                if (inning3.has("powerPlays")) {
                                    JSONArray powerplayarray = inning3.getJSONArray("powerPlays");
                                    if (powerplayarray.length() != 0) {
                                        JSONObject powerPlay = powerplayarray.getJSONObject(0);
                                        powerplay_overfrom3.setText("(" + powerPlay.getString("OverFrom") + " to ");
                                        powerplay_overto3.setText(powerPlay.getString("OverTo") + ")Overs");
                                        powerplay_runs3.setText(powerPlay.getString("Runs") + " Runs.");
                                        powerPlay_heading3.setText("Power Play:");
                                    }
                                }
                            }
                        }

                        //_____________________________FOW______________________________________________________

                        if (inning3.has("fow")) {
                            JSONArray fowArray = inning3.getJSONArray("fow");
                            JSONArray allPlayers = inning.getJSONArray("players");
                            for (int z = 0; z < fowArray.length(); z++) {
                                constant_fowlist fowlist = new constant_fowlist();
                                JSONObject pfow = fowArray.getJSONObject(z);
                                for (int j = 0; j < allPlayers.length(); j++) {
                                    JSONObject allplayerlist = allPlayers.getJSONObject(j);
                                    if (allplayerlist.getString("id").equals(pfow.getString("outBatsmanId"))) {
                                        fowlist.batesmanName = allplayerlist.getString("fName");
                                    }
                                    fowlist.run = pfow.getString("run");
                                    fowlist.wicket = pfow.getString("wicketnbr");
                                    fowlist.over = pfow.getString("overnbr");
                                }
                                // Rows go into fow_list_3, shown by fowAdapter3.
                                fow_list_3.add(fowlist);
                            }
                            fowAdapter3.notifyDataSetChanged();
                        }
                        //___________________________________________________________________________________
                        if (inning3.has("total")) {
                            JSONObject total = inning3.getJSONObject("total");
                            total_inn3.setText(total.getString("runs") + "/" + total.getString("wickets") + " " + total.getString("overs") + "(overs)");
                        }

                    } else {
                        // Hides the innings-3 container when the "3" key is absent.
                        nested_scroll_view3.setVisibility(View.GONE);

                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fills innings 4 with the "4" key and the fourth set of views, lists and adapters, following
     * the same steps as innings 2 and 3.
     */
    private ArrayList<constants_score_main> makeArrayList_scoreboard_innings4(String scorecard) {
        try {
            JSONObject inning = new JSONObject(scorecard);
            // An empty object leaves innings 4 untouched. The no-data state is decided only by
            // makeArrayList_scoreboard.
            if (inning.length() != 0) {

                loading_lout.setVisibility(View.GONE);
                main_scrollView.setVisibility(View.VISIBLE);
                if (inning.has("Innings")) {
                    JSONObject inning_in = inning.getJSONObject("Innings");

                    if (inning_in.has("4")) {

                        JSONObject inning4 = inning_in.getJSONObject("4");

                        String battingTeam = inning4.getString("battingteam");
                        inning4_BatingTeamName.setText(battingTeam);
                        nextBatesman4.setText(inning4.getString("nextbatsman"));

                        //____________________Total______________________________________________
                        if (inning4.has("total")) {
                            JSONObject total = inning4.getJSONObject("total");
                            total_inn4.setText(total.getString("runs") + "/" + total.getString("wickets") + " " + total.getString("overs") + "(overs)");
                        }
                        //__________________EXTRAS________________________________________________
                        if (inning4.has("extras")) {
                            JSONObject extra4 = inning4.getJSONObject("extras");
                            extra_total4.setText(extra4.getString("total"));
                            extra_bye4.setText("(B:" + extra4.getString("byes"));
                            extra_lgbye4.setText("LB:" + extra4.getString("legByes"));
                            extra_wideballs4.setText("WB:" + extra4.getString("wideBalls"));
                            extra_noballs4.setText("NB:" + extra4.getString("noBalls"));
                            extra_panelty4.setText("P:" + extra4.getString("penalty") + ")");
                        }
                        //__________________total__________________________________________________
                        if (inning4.has("total")) {
                            JSONObject total = inning4.getJSONObject("total");
                            total_runs4.setText(total.getString("runs") + "/");
                            total_wickets4.setText(total.getString("wickets"));
                            total_overs4.setText("(" + total.getString("overs") + ")");
                            total_runrate4.setText(total.getString("rurrate"));
                        }

                        //________________________BAT LIST________________________________________
                        if (inning4.has("batsmen") && inning.has("players")) {
                            JSONArray allPlayerArray = inning.getJSONArray("players");
                            JSONArray batsmenScoreCard = inning4.getJSONArray("batsmen");
                            for (int innerIndex = 0; innerIndex < batsmenScoreCard.length(); innerIndex++) {
                                constant_batesmenList batsman = new constant_batesmenList();
                                JSONObject getBatsman = batsmenScoreCard.getJSONObject(innerIndex);
                                for (int k = 0; k < allPlayerArray.length(); k++) {
                                    JSONObject getAllPlayer = allPlayerArray.getJSONObject(k);
                                    if (getAllPlayer.getString("id").equals(getBatsman.getString("batsmanId"))) {
                                        batsman.batsmanName = getAllPlayer.getString("fName");
                                    }
                                    batsman.outdescription = getBatsman.getString("outdescription");
                                    batsman.runs = getBatsman.getString("run");
                                    batsman.balls = getBatsman.getString("ball");
                                    batsman.fours = getBatsman.getString("four");
                                    batsman.sixs = getBatsman.getString("six");
                                    batsman.sr = getBatsman.getString("sr");
                                }
                                // Rows go into bat_ining4_players_list and are redrawn once after
                                // the loop by batAdapter_in4.
                                bat_ining4_players_list.add(batsman);
                            }
                            batAdapter_in4.notifyDataSetChanged();
                        }

                        //_______________BOWL LIST_________________________________________-___-
                        if (inning4.has("bowlers") && inning.has("players")) {
                            JSONArray bowlersScoreCard = inning4.getJSONArray("bowlers");
                            JSONArray allPlayerArray = inning.getJSONArray("players");
                            for (int innerIndex = 0; innerIndex < bowlersScoreCard.length(); innerIndex++) {
                                constant_bowlerList bowler = new constant_bowlerList();
                                JSONObject bowlerScoreCard = bowlersScoreCard.getJSONObject(innerIndex);
                                for (int k = 0; k < allPlayerArray.length(); k++) {
                                    JSONObject getAllPlayer = allPlayerArray.getJSONObject(k);
                                    if (getAllPlayer.get("id").equals(bowlerScoreCard.get("bowlerId"))) {
                                        bowler.bowler_Name = getAllPlayer.getString("fName");
                                    }
                                }
                                bowler.bowler_over = bowlerScoreCard.getString("over");
                                bowler.bowler_maiden = bowlerScoreCard.getString("maiden");
                                bowler.bowler_run = bowlerScoreCard.getString("run");
                                bowler.bowler_wicket = bowlerScoreCard.getString("wicket");
                                bowler.bowler_noballs = bowlerScoreCard.getString("noball");
                                bowler.bowler_wideballs = bowlerScoreCard.getString("wideball");
                                bowler.bowler_sr = bowlerScoreCard.getString("sr");
                                bowl_ining4_players_list.add(bowler);
                            }
                            bowlAdapter_in4.notifyDataSetChanged();
                        }
                        if (inning.has("header")) {
                            JSONObject header = inning.getJSONObject("header");
                            String matchTYpe = header.getString("type");
                            if (!matchTYpe.equals("TEST")) {
                                if (inning4.has("powerPlays")) {
                                    JSONArray powerplayarray = inning4.getJSONArray("powerPlays");
                                    if (powerplayarray.length() != 0) {
                                        JSONObject powerPlay = powerplayarray.getJSONObject(0);
                                        powerplay_overfrom4.setText("(" + powerPlay.getString("OverFrom") + " to ");
                                        powerplay_overto4.setText(powerPlay.getString("OverTo") + ")Overs");
                                        powerplay_runs4.setText(powerPlay.getString("Runs") + " Runs.");
                                        powerPlay_heading4.setText("Power Play:");
                                    }
                                }
                            }
                        }


                        //_____________________________FOW______________________________________________________

                        if (inning4.has("fow")) {
                            JSONArray fowArray = inning4.getJSONArray("fow");
                            JSONArray allPlayers = inning.getJSONArray("players");
                            for (int z = 0; z < fowArray.length(); z++) {
                                constant_fowlist fowlist = new constant_fowlist();
                                JSONObject pfow = fowArray.getJSONObject(z);
                                for (int j = 0; j < allPlayers.length(); j++) {
                                    JSONObject allplayerlist = allPlayers.getJSONObject(j);
                                    if (allplayerlist.getString("id").equals(pfow.getString("outBatsmanId"))) {
                                        fowlist.batesmanName = allplayerlist.getString("fName");
                                    }
                                    fowlist.run = pfow.getString("run");
                                    fowlist.wicket = pfow.getString("wicketnbr");
                                    fowlist.over = pfow.getString("overnbr");
                                }
                                // Rows go into fow_list_4, shown by fowAdapter4.
                                fow_list_4.add(fowlist);
                            }
                            fowAdapter4.notifyDataSetChanged();
                        }
                        //___________________________________________________________________________________

                        if (inning4.has("total")) {
                            JSONObject total = inning4.getJSONObject("total");
                            total_inn4.setText(total.getString("runs") + "/" + total.getString("wickets") + " " + total.getString("overs") + "(overs)");
                        }

                    }
                    else {
                        // Hides the innings-4 container when the "4" key is absent.
                        nested_scroll_view4.setVisibility(View.GONE);

                    }


                }

            }
        } catch (JSONException e) {
            // A parse failure here only stops innings 4; the three earlier parsers have already
            // run.
            e.printStackTrace();
        }


        return null;
    }

    /**
     * Shown when the response object has no keys or the request fails. It hides both the
     * scorecard and the loading layout.
     */
    private void objectLengthZero() {
        noDataText.setVisibility(View.VISIBLE);
        main_scrollView.setVisibility(View.GONE);
        loading_lout.setVisibility(View.GONE);
    }

    /**
     * Reverses the loading state without touching noDataText. It is called only from the innings-1
     * parser when the response object has at least one key.
     */
    private void objectLengthNOtZero() {
        loading_lout.setVisibility(View.GONE);
        main_scrollView.setVisibility(View.VISIBLE);

    }

    /**
     * Binds the arrows, expand layouts and nested scroll views, and wires each arrow and its
     * header row to the same per-innings toggle. It must run after click1 to click4 are bound and
     * before any response arrives.
     */
    private void initComponent() {


        bt_toggle_text = view.findViewById(R.id.bt_toggle_text);
        bt_toggle_text2 = view.findViewById(R.id.bt_toggle_text2);
        bt_toggle_text3 = view.findViewById(R.id.bt_toggle_text3);
        bt_toggle_text4 = view.findViewById(R.id.bt_toggle_text4);
        lyt_expand_text = view.findViewById(R.id.lyt_expand_text);
        // Every section starts collapsed, which matches arrows at rotation 0 that toggleArrow
        // reads as collapsed. Starting a section visible would put the arrow state and the layout
        // out of step.
        lyt_expand_text.setVisibility(View.GONE);
        lyt_expand_text2 = view.findViewById(R.id.lyt_expand_text2);
        lyt_expand_text2.setVisibility(View.GONE);
        lyt_expand_text3 = view.findViewById(R.id.lyt_expand_text3);
        lyt_expand_text3.setVisibility(View.GONE);
        lyt_expand_text4 = view.findViewById(R.id.lyt_expand_text4);
        lyt_expand_text4.setVisibility(View.GONE);

        // The arrow passes itself to the toggle, so its own rotation records and flips the section
        // state.
        bt_toggle_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_text);
            }
        });
        bt_toggle_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText2(bt_toggle_text2);
            }
        });
        bt_toggle_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText3(bt_toggle_text3);
            }
        });
        bt_toggle_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText4(bt_toggle_text4);
            }
        });

        // A header-row tap passes the arrow, not the row, so row taps and arrow taps share one
        // rotation state. Opening with the row and closing with the arrow stays consistent.
        click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(bt_toggle_text);
            }
        });
        click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText2(bt_toggle_text2);
            }
        });
        click3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText3(bt_toggle_text3);
            }
        });
        click4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText4(bt_toggle_text4);
            }
        });

        // nested scroll
        nested_scroll_view = view.findViewById(R.id.nested_scroll_view);
        // Bound last; these are read only inside animation callbacks and by the innings parsers,
        // both of which run after onCreateView.
        nested_scroll_view2 = view.findViewById(R.id.nested_scroll_view2);
        nested_scroll_view3 = view.findViewById(R.id.nested_scroll_view3);
        nested_scroll_view4 = view.findViewById(R.id.nested_scroll_view4);

    }

    /**
     * Opens the section of the latest innings and hides the yet-to-bat layouts of every earlier
     * innings. It also rotates the arrow to 180 so that a later tap, through toggleArrow,
     * collapses the section.
     */
    private void exapndBatingTeam() {

        // For example, keys "1", "2" and "3" under "Innings" give 3: section 3 expands, its arrow
        // turns to 180, and yetToBat1 and yetToBat2 are hidden. A count of 0 or above 4 matches no
        // case and changes nothing.
        switch (innings_length)
        {
            // With one innings no yet-to-bat layout is hidden; only section 1 opens.
            case 1:
                ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
                    @Override
                    public void onFinish() {
                        Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
                    }
                });
                // The rotation is set without going through toggleArrow, yet it must still reach
                // 180. Otherwise the first user tap would call expand again on an open section
                // instead of collapsing it.
                bt_toggle_text.animate().setDuration(200).rotation(180);
                break;

            // Second innings present: section 2 opens, and innings 1's yet-to-bat list is hidden
            // as that innings is over.
            case 2:
                ViewAnimation.expand(lyt_expand_text2, new ViewAnimation.AnimListener() {
                    @Override
                    public void onFinish() {
                        Tools.nestedScrollTo(nested_scroll_view2, lyt_expand_text2);
                    }
                });
                bt_toggle_text2.animate().setDuration(200).rotation(180);

                yetToBat1.setVisibility(View.GONE);
                break;

            case 3:
                ViewAnimation.expand(lyt_expand_text3, new ViewAnimation.AnimListener() {
                    @Override
                    public void onFinish() {
                        Tools.nestedScrollTo(nested_scroll_view3, lyt_expand_text3);
                    }
                });
                bt_toggle_text3.animate().setDuration(200).rotation(180);

                yetToBat1.setVisibility(View.GONE);
                yetToBat2.setVisibility(View.GONE);
                break;

            // Four innings: section 4 opens and the yet-to-bat layouts of innings 1 to 3 are
            // hidden. yetToBat4 stays visible.
            case 4:
                ViewAnimation.expand(lyt_expand_text4, new ViewAnimation.AnimListener() {
                    @Override
                    public void onFinish() {
                        Tools.nestedScrollTo(nested_scroll_view4, lyt_expand_text4);
                    }
                });
                bt_toggle_text4.animate().setDuration(200).rotation(180);


                yetToBat1.setVisibility(View.GONE);
                yetToBat2.setVisibility(View.GONE);
                yetToBat3.setVisibility(View.GONE);
                break;
        }


    }

    /**
     * Toggles innings 1. toggleArrow both flips the arrow and reports the new state: true expands
     * and scrolls the section into view once the animation ends, false collapses it.
     */
    private void toggleSectionText(View view) {
        // view is the arrow button; its rotation before this call decides the direction.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
                }
            });
        } else {
            // Collapse takes no listener, so the scroll position is left where it was.
            ViewAnimation.collapse(lyt_expand_text);
        }
    }

    /**
     * Same toggle for innings 2, using lyt_expand_text2 and nested_scroll_view2.
     */
    private void toggleSectionText2(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text2, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view2, lyt_expand_text2);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text2);
        }
    }

    /**
     * Same toggle for innings 3, using lyt_expand_text3 and nested_scroll_view3.
     */
    private void toggleSectionText3(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text3, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view3, lyt_expand_text3);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text3);
        }
    }

    /**
     * Same toggle for innings 4, using lyt_expand_text4 and nested_scroll_view4.
     */
    private void toggleSectionText4(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text4, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view4, lyt_expand_text4);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text4);
        }
    }

    /**
     * Uses the arrow's rotation as the only expanded or collapsed flag. Exactly 0 means collapsed,
     * so it turns to 180 and returns true; any other value turns back to 0 and returns false.
     */
    public boolean toggleArrow(View view) {
        // getRotation returns the current animated value. A tap during the 200 ms turn sees, for
        // example, 90, which counts as expanded, so the arrow heads back to 0 and the section
        // collapses.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            // Returning false tells the caller to collapse, matching the arrow pointing back to
            // its starting angle.
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Stops the queue created for this fragment so its pending request is not processed after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue stays null if no request was ever queued, for example when the view was never
        // created.
        if (queue != null) {
            queue.stop();
        }
    }
}
