/*
 * Shows the details of one cricket match. It fetches a scorecard JSON over HTTP with Volley and
 * fills the screen's text views and two player lists from it. onCreateView binds every view, then
 * calls initComponent to open the two collapsible squad sections, then calls requestdata.
 * requestdata picks the match from the shared constants_score_main state, using liveOrRecent, the
 * live or recent list, and currentListPositions. The response listener attaches the two
 * squad_adapter instances before makeJson_data parses the body, so the adapters exist when the
 * lists are filled and notifyDataSetChanged is called.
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
import com.fennonia.ipl.scores.main.R;
import com.fennonia.ipl.scores.main.Utils.Tools;
import com.fennonia.ipl.scores.main.Utils.ViewAnimation;
import com.fennonia.ipl.scores.main.constants.constant_SquadNameList;
import com.fennonia.ipl.scores.main.constants.constant_miniscores;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class matchDetails_fragment extends Fragment {
    View view;
    Context context;
    String team1_playing11="",team2_playing11="";
    LinearLayout click1,click2;
    TextView venue,toss,ump1,ump2,ump3,ref,srs,team1Name,team2Name;
    ConstraintLayout loading,nodata;
    ScrollView mainScrollView;
    TextView BatingteamName, BowlingTeamName,matchStatus,matchType,matchNumber,dateAndTime;
    ArrayList<constant_miniscores> live_const_list;
    /**
     * Created empty in onCreateView and appended by makeJson_data, one entry per id in team1's
     * squad array, in that array's order.
     */
    public ArrayList<constant_SquadNameList> squad_team1_list;
    public ArrayList<constant_SquadNameList> squad_team2_list;
    /**
     * Built in the response listener, so they stay null until a response arrives; makeJson_data
     * relies on them being set first.
     */
    squad_adapter adapter1, adapter2;

    ListView squad1,squad2;
    RequestQueue requestQueue;
    /**
     * The first view and scroll view belong to the team 1 section opened through click1, and the
     * second of each belongs to the team 2 section opened through click2.
     */
    private View lyt_expand_text,lyt_expand_text2;
    private NestedScrollView nested_scroll_view,nested_scroll_view2;
    private ImageButton bt_toggle_text,bt_toggle_text2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every lookup below searches this inflated layout, so the view must be inflated first.
        view = inflater.inflate(R.layout.matchdetail_fragment, container, false);
        context = container.getContext();
        mainScrollView = view.findViewById(R.id.main_scroll);
        loading = view.findViewById(R.id.loading);
        nodata = view.findViewById(R.id.nodata);
        click1 = view.findViewById(R.id.click1);
        click2 = view.findViewById(R.id.click2);
        srs=view.findViewById(R.id.srs);
        BatingteamName = view.findViewById(R.id.bat_team_name);
        BowlingTeamName = view.findViewById(R.id.bowlteam_name);
        matchStatus = view.findViewById(R.id.match_state);
        matchType = view.findViewById(R.id.matchtype);
        matchNumber = view.findViewById(R.id.match_number);
        dateAndTime = view.findViewById(R.id.match_date_time);
        venue = view.findViewById(R.id.match_venue);
        toss = view.findViewById(R.id.toss);
        ump1 = view.findViewById(R.id.ump1);
        ump2 = view.findViewById(R.id.ump2);
        ump3 = view.findViewById(R.id.ump3);
        ref = view.findViewById(R.id.ref);
        squad1 = view.findViewById(R.id.squad_team1);
        squad2 = view.findViewById(R.id.squad_team2);
        team1Name = view.findViewById(R.id.team1_name);
        team2Name = view.findViewById(R.id.team2_name);
        squad_team1_list = new ArrayList<>();
        squad_team2_list = new ArrayList<>();
        // Runs before requestdata because it reads click1 and click2, which are bound just above.
        initComponent(view);
        requestdata();
        return view;
    }

    private void initComponent(View view) {
        bt_toggle_text = view.findViewById(R.id.bt_toggle_text);
        bt_toggle_text2 = view.findViewById(R.id.bt_toggle_text2);
        lyt_expand_text = view.findViewById(R.id.lyt_expand_text);
        // Starts hidden so the expand animation below has a collapsed state to grow from.
        lyt_expand_text.setVisibility(View.GONE);
        lyt_expand_text2 = view.findViewById(R.id.lyt_expand_text2);
        lyt_expand_text2.setVisibility(View.GONE);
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

        nested_scroll_view = (NestedScrollView) view.findViewById(R.id.nested_scroll_view);
        nested_scroll_view2 = (NestedScrollView) view.findViewById(R.id.nested_scroll_view2);

        // Both sections open as soon as the fragment is created, and each scrolls its
        // NestedScrollView to the content when the animation ends.
        ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
            @Override
            public void onFinish() {
                Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
            }
        });
        // The arrow is turned to 180 to match the open section, so the first tap reaches
        // toggleArrow's collapse branch.
        bt_toggle_text.animate().setDuration(200).rotation(180);

        ViewAnimation.expand(lyt_expand_text2, new ViewAnimation.AnimListener() {
            @Override
            public void onFinish() {
                Tools.nestedScrollTo(nested_scroll_view2, lyt_expand_text2);
            }
        });
        bt_toggle_text2.animate().setDuration(200).rotation(180);

    }

    /**
     * The arrow's rotation holds the open/closed state, and no separate flag exists. toggleArrow
     * flips it and says which way to animate.
     */
    private void toggleSectionText(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lyt_expand_text, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    Tools.nestedScrollTo(nested_scroll_view, lyt_expand_text);
                }
            });
        } else {
            ViewAnimation.collapse(lyt_expand_text);
        }
    }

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
     * Rotation 0 means closed, so it starts a 200 ms turn to 180 and returns true (expand). Any
     * other rotation turns back to 0 and returns false (collapse). The turn is animated, so a tap
     * during those 200 ms reads an in-between angle and takes the collapse branch.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    private void requestdata() {
        String req_url = "";
        // A value of 1 reads from the live list and 2 from the recent list, both at
        // currentListPositions; the chosen entry's datapath is placed between the base path and
        // "scorecard.json".
        switch (constants_score_main.liveOrRecent) {
            case 1:
                req_url = "http://synd.cricbuzz.com/iphone/3.0/match/" + constants_score_main.live_const_list.get(constants_score_main.currentListPositions).datapath + "scorecard.json";
                Log.v("jdoe", "" + req_url);
                break;
            case 2:
                req_url = "http://synd.cricbuzz.com/iphone/3.0/match/" + constants_score_main.recent_const_list.get(constants_score_main.currentListPositions).datapath + "scorecard.json";
                Log.v("jdoe", "" + req_url);
                break;
        }

        StringRequest request = new StringRequest(Request.Method.GET, req_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Adapters are replaced on each response. They receive this fragment and the team
                // number 1 or 2.
                adapter1 = new squad_adapter(matchDetails_fragment.this, 1);
                squad1.setAdapter(adapter1);
                adapter2 = new squad_adapter(matchDetails_fragment.this, 2);
                squad2.setAdapter(adapter2);
                makeJson_data(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any network or HTTP error, the no-data view replaces both the spinner and the
                // content.
                nodata.setVisibility(View.VISIBLE);
                mainScrollView.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }
        });

        // The first requestdata call creates the fragment's request queue and later ones reuse
        // it; getActivity() must be non-null when this runs.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(request);
    }

    /**
     * Returns null on every path. The shown caller ignores the result and only uses the side
     * effects on the views, the squad lists and the adapters.
     */
    public ArrayList<constants_score_main> makeJson_data(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            // A body of "{}" parses to zero keys and is treated like a failed request.
            if (responseObject.length() == 0) {
                nodata.setVisibility(View.VISIBLE);
                mainScrollView.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);

            } else {
                // The content is shown before any field is read, so a JSONException later leaves
                // it visible with only the fields set up to that point.
                loading.setVisibility(View.GONE);
                mainScrollView.setVisibility(View.VISIBLE);
                // getString throws when "srs" is missing, which skips all later parsing and jumps
                // to the catch block.
                srs.setText(responseObject.getString("srs"));
                if (responseObject.has("header")) {
                    JSONObject header = responseObject.getJSONObject("header");
                    matchStatus.setText(header.getString("status"));
                    matchType.setText(header.getString("type"));
                    matchNumber.setText(header.getString("mnum"));
                    dateAndTime.setText(header.getString("startdt") + "," + header.getString("stTme"));
                    venue.setText(header.getString("grnd") + "," + header.getString("vcity") + "," + header.getString("vcountry"));
                    // Every header key here is read with getString, so the header block is all or
                    // nothing. The first absent key stops parsing, and the views already set keep
                    // their text.
                    toss.setText(header.getString("TW") + " won the toss and choose " + header.getString("decisn"));

                        // Officials are checked only inside the header branch. Each umpire and the
                        // referee is optional, and a missing one leaves its TextView as inflated.
                        if (responseObject.has("official")) {
                            JSONObject officials = responseObject.getJSONObject("official");
                                if (officials.has("umpire1")) {
                                    JSONObject umpire1 = officials.getJSONObject("umpire1");
                                    ump1.setText(umpire1.getString("umpirename") + "," + umpire1.getString("country"));
                                }
                                if (officials.has("umpire2")) {
                                    JSONObject umpire2 = officials.getJSONObject("umpire2");
                                    ump2.setText(umpire2.getString("umpirename") + "," + umpire2.getString("country"));
                                }
                                if (officials.has("umpire3")) {
                                    JSONObject umpire3 = officials.getJSONObject("umpire3");
                                    ump3.setText(umpire3.getString("umpirename") + "," + umpire3.getString("country"));
                                }
                                if (officials.has("referee")) {
                                    JSONObject referee = officials.getJSONObject("referee");
                                    ref.setText(referee.getString("refereename") + "," + referee.getString("country"));
                                }

                        }

                }
                if (responseObject.has("Innings")) {
                    JSONObject inning = responseObject.getJSONObject("Innings");
                    // Only the first innings ("1") sets the batting and bowling team labels; later
                    // innings keys are not read.
                    if (inning.has("1")) {
                        JSONObject inning1 = inning.getJSONObject("1");
                        BatingteamName.setText(inning1.getString("battingteam"));
                        BowlingTeamName.setText(inning1.getString("bowlingteam"));
                    }
                }
                if (responseObject.has("team1")) {
                    JSONObject team1 = responseObject.getJSONObject("team1");
                    // get is used instead of getString, so a non-string value is still shown
                    // through its string form.
                    team1Name.setText(team1.get("fName") + " (Playing XI)");

                    if (team1.has("squad")) {
                        if (responseObject.has("players")) {

                            JSONArray players = responseObject.getJSONArray("players");
                            JSONArray squad = team1.getJSONArray("squad");
                            // For each squad id, every entry of players is scanned, costing squad
                            // × players comparisons. For example, squad ["12","7"] with players
                            // [{id:"7",fName:"A"},{id:"12",fName:"B"}] yields [B, A], in squad
                            // order. If two players share an id, the last one wins. An id with no
                            // match still adds an entry whose name keeps its default value.
                            for (int i = 0; i < squad.length(); i++) {
                                String id = squad.getString(i);
                                constant_SquadNameList object = new constant_SquadNameList();
                                for (int j = 0; j < players.length(); j++) {
                                    JSONObject player_object1 = players.getJSONObject(j);
                                    if (player_object1.getString("id").equals(id)) {
                                        object.squad_player_Name = player_object1.getString("fName");
                                    }
                                }
                                squad_team1_list.add(object);
                            }
                            // Called only when both squad and players are present; otherwise the
                            // list stays empty and adapter1 is not notified.
                            adapter1.notifyDataSetChanged();
                        }
                    }
                    // team2 is read only when team1 exists. Without a has check, a missing team2
                    // throws here and ends parsing after team 1 is filled.
                    JSONObject team2 = responseObject.getJSONObject("team2");
                    team2Name.setText(team2.get("fName") + " (Playing XI)");

                    if (team2.has("squad")) {
                        if (responseObject.has("players")) {
                            JSONArray players2 = responseObject.getJSONArray("players");
                            JSONArray squad2 = team2.getJSONArray("squad");
                            for (int i = 0; i < squad2.length(); i++) {
                                String id = squad2.getString(i);
                                constant_SquadNameList object = new constant_SquadNameList();
                                for (int j = 0; j < players2.length(); j++) {
                                    JSONObject player_object2 = players2.getJSONObject(j);
                                    if (player_object2.getString("id").equals(id)) {
                                        object.squad_player_Name = player_object2.getString("fName");
                                    }
                                }
                                // The list is appended to, not cleared, and holds one entry per
                                // squad id, including ids with no matching player.
                                squad_team2_list.add(object);
                            }
                            adapter2.notifyDataSetChanged();
                        }
                    }
                }

            }
        } catch (JSONException e) {
            // Parse failures are only printed; the screen keeps whatever state was reached, which
            // may include the loading view if the body is not a JSON object.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestQueue is null if requestdata never reached queue creation, hence the check.
        // Stopping the queue here halts its dispatchers when the fragment is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
