/*
 * Drives the live and recent score screens end to end under Robolectric against the local feed
 * server, which the ScoreFeed rule starts before each test and reaches through the JVM's HTTP
 * proxy settings. Each test opens screens as a user would: it builds Main_menu, clicks a button or
 * card, takes the intent the activity tried to start and builds the target activity from that
 * intent. Responses arrive on the main looper and the fragments post delayed work, so every wait
 * goes through waitFor, which advances the fake clock while polling a condition. Assertions read
 * text and visibility from the fragments' views. Some tests first flip feed.server.failing or edit
 * the app's static match lists to steer what a screen receives.
 */
package com.fennonia.ipl.scores.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.fennonia.ipl.scores.main.livescores.LiveScore;
import com.fennonia.ipl.scores.main.livescores.LivescoreBoard_fragments_container;
import com.fennonia.ipl.scores.main.livescores.RecentScoreBoard_fragment_container;
import com.fennonia.ipl.scores.main.livescores.constants_score_main;
import com.fennonia.ipl.scores.main.livescores.inning_scoreboard_fragment;
import com.fennonia.ipl.scores.main.livescores.liveMatch_fragment;
import com.fennonia.ipl.scores.main.livescores.matchDetails_fragment;
import com.fennonia.ipl.scores.main.livescores.miniscore_scoreboard_fragment;
import com.fennonia.ipl.scores.main.livescores.recentMatches_fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Live and recent score screens over the local score feed, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {

    /**
     * JUnit runs the rule's before and after around every test, so each test gets a fresh server
     * on a free port, and the proxy host and port point at it only while the test runs.
     */
    @Rule
    public ScoreFeed feed = new ScoreFeed();

    /**
     * Runs main-looper tasks while advancing Robolectric's clock by ms, so postDelayed work due
     * within that span fires; the plain idle() in ScoreFeed.idleUntil only runs tasks that are
     * already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles with the clock running (the fragments post 2 s delays) until the condition holds. */
    private static void waitFor(final Callable<Boolean> done) throws Exception {
        // Each poll advances the clock 100 ms before checking, so a 2 s delay has passed after
        // about 20 polls. The 10 s limit in idleUntil counts wall-clock time, and idleUntil
        // returns without failing when it expires, so a timeout only shows up as a later failed
        // assertion.
        ScoreFeed.idleUntil(() -> {
            idle(100);
            return done.call();
        });
    }

    /**
     * Returns the first fragment of the class held by the activity's support fragment manager, so
     * fragments in a child manager are not searched. A missing one raises an AssertionError that
     * names the class, instead of a null surfacing later.
     */
    private static <T extends Fragment> T fragment(AppCompatActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /**
     * All id lookups in the tests run against one fragment's root view, so ids used on several
     * tabs, such as R.id.loading, stay apart.
     */
    private static View page(AppCompatActivity a, Class<? extends Fragment> c) {
        return fragment(a, c).getView();
    }

    /**
     * Counts every live Volley NetworkDispatcher thread in the JVM, not only this activity's, so
     * tests compare counts before and after an action rather than expecting a fixed number.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /**
     * If the page lacks the id, findViewById gives null and this throws, which ends a wait at once
     * instead of running out its deadline.
     */
    private static boolean gone(AppCompatActivity a, Class<? extends Fragment> c, int id) {
        return page(a, c).findViewById(id).getVisibility() == View.GONE;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks the tab count and then each title in order, so tabs(live, "Live Matches", "Recent
     * Matches") requires exactly two tabs.
     */
    private static void tabs(AppCompatActivity a, String... titles) {
        TabLayout t = a.findViewById(R.id.tablayout_id);
        assertEquals(titles.length, t.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], t.getTabAt(i).getText());
    }

    /**
     * Controller of the last LiveScore built by openLive, kept so a test can drive its lifecycle
     * to destroy; each openLive call replaces it.
     */
    private static ActivityController<LiveScore> liveScreen;

    /** Home → Live button → LiveScore, once both tabs have left their loading view. */
    private static LiveScore openLive() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the Live button
        // exists and can be clicked. The click only records the intent, which Robolectric hands
        // back through getNextStartedActivity.
        Main_menu home = Robolectric.buildActivity(Main_menu.class).setup().get();
        home.findViewById(R.id.btnLive).performClick();
        liveScreen = Robolectric.buildActivity(LiveScore.class, shadowOf(home).getNextStartedActivity()).setup();
        final LiveScore live = liveScreen.get();
        // Waits until both tab pages have hidden R.id.loading, whether the feed answered or
        // failed; the first test relies on this while the server is failing.
        waitFor(() -> gone(live, liveMatch_fragment.class, R.id.loading)
                && gone(live, recentMatches_fragment.class, R.id.loading));
        return live;
    }

    private static View card(AppCompatActivity a, Class<? extends Fragment> c, int row) {
        // Scrolls first and idles 100 ms so the RecyclerView lays out the row.
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the next
        // line would then throw.
        RecyclerView rv = page(a, c).findViewById(R.id.recycler);
        rv.scrollToPosition(row);
        idle(100);
        return rv.findViewHolderForAdapterPosition(row).itemView;
    }

    /** Taps a card (its R.id.main / R.id.main2 view) and starts the screen it asks for. */
    private static <T extends AppCompatActivity> T tap(LiveScore live, Class<? extends Fragment> list, int row,
                                                       int cardId, Class<T> screen) {
        // The click goes to the child with cardId inside the card. Building the target from the
        // captured intent passes its extras on to the new activity, as a real start would.
        card(live, list, row).findViewById(cardId).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Recent cards take their click on R.id.main2, where live cards use R.id.main. The screen is
     * returned only after its details and scoreboard pages have hidden their loading views and a
     * further second of the fake clock has run.
     */
    private static RecentScoreBoard_fragment_container openRecent(LiveScore live, int row) throws Exception {
        final RecentScoreBoard_fragment_container s = tap(live, recentMatches_fragment.class, row, R.id.main2,
                RecentScoreBoard_fragment_container.class);
        waitFor(() -> gone(s, matchDetails_fragment.class, R.id.loading)
                && gone(s, inning_scoreboard_fragment.class, R.id.loading));
        idle(1000);
        return s;
    }

    /**
     * Asks the adapter for a fresh row with no convertView instead of reading the ListView's
     * children, so a row can be read even when the ListView has not laid it out, such as a late
     * squad entry.
     */
    private static View row(View root, int listId, int pos) {
        ListView lv = root.findViewById(listId);
        return lv.getAdapter().getView(pos, null, lv);
    }

    @Test
    public void liveMatches_failedFetchShowsNoData_refreshListsSeriesMatches() throws Exception {
        // Set before openLive, so the first live fetch gets HTTP 500. The recent tab gets 500 too,
        // and openLive still returns because it waits only for the loading views to hide.
        feed.server.failing = true;
        LiveScore live = openLive();
        tabs(live, "Live Matches", "Recent Matches");
        View p = page(live, liveMatch_fragment.class);
        assertEquals(View.VISIBLE, p.findViewById(R.id.nodata).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.swipeContainer).getVisibility());

        // Cleared before the refresh click so the retry succeeds. The thread count is read first,
        // so the equality check below shows the refresh left the number of Volley dispatchers
        // unchanged.
        feed.server.failing = false;
        long threads = volleyThreads();
        p.findViewById(R.id.refresh_button).performClick();
        // waitFor returns quietly at its deadline, so the assertions that follow are what fail
        // when the list never appears.
        waitFor(() -> p.findViewById(R.id.swipeContainer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, p.findViewById(R.id.nodata).getVisibility());
        assertEquals(threads, volleyThreads());
        RecyclerView list = p.findViewById(R.id.recycler);
        // There are three cards because the server lists every match whose state is live, in
        // data-file order: 44th, 47th, then 45th.
        assertEquals(3, list.getAdapter().getItemCount());
        // The server sends each team's short name as its flag, so the app's parsed list holds CSK
        // and KKR for the first match.
        assertEquals("CSK", constants_score_main.live_const_list.get(0).flag);
        assertEquals("KKR", constants_score_main.live_const_list.get(0).team2_flag);

        // The first match has one innings, so the server's status is the toss winner plus the
        // decision, and the bowling side's score is the literal "Yet to bat".
        View c = card(live, liveMatch_fragment.class, 0);
        assertEquals("44th Match", text(c, R.id.match_num));
        assertEquals("MA Chidambaram Stadium,Chennai,India", text(c, R.id.grnd_view));
        assertEquals("Chennai Super Kings opt to bat", text(c, R.id.status_match_view));
        assertEquals("Chennai Super Kings", text(c, R.id.bat_team_name_view));
        assertEquals("96/2", text(c, R.id.bat_team_score_view));
        assertEquals("11.3", text(c, R.id.overs_view));
        assertEquals("Kolkata Knight Riders", text(c, R.id.bowl_team_name_view));
        assertEquals("Yet to bat", text(c, R.id.bowlteam_scores_view));
        // The 47th match has no innings yet. Its status is the start time, and because its feed
        // entry carries no miniscore, the batting score stays empty.
        c = card(live, liveMatch_fragment.class, 1);
        assertEquals("47th Match", text(c, R.id.match_num));
        assertEquals("Match starts at 14:30 GMT", text(c, R.id.status_match_view));
        assertEquals("", text(c, R.id.bat_team_score_view));
        // The 45th match is a chase. The first innings, 178/4 from 120 bowler balls, becomes the
        // bowling side's score, and overs(120) gives the 20.0 in "(20.0)overs".
        c = card(live, liveMatch_fragment.class, 2);
        assertEquals("45th Match", text(c, R.id.match_num));
        assertEquals("Mumbai Indians", text(c, R.id.bat_team_name_view));
        assertEquals("134/3", text(c, R.id.bat_team_score_view));
        assertEquals("Royal Challengers Bangalore", text(c, R.id.bowl_team_name_view));
        assertEquals("178/4", text(c, R.id.bowlteam_scores_view));
        assertEquals("(20.0)overs", text(c, R.id.bowlteamovs));

        // a card that showed a chase, bound again to the match not yet started
        RecyclerView.Adapter cards = list.getAdapter();
        // A holder made outside the RecyclerView and bound twice by hand, so the second binding
        // has to clear every field the first one set; any view left alone would still show the
        // chase's figures.
        RecyclerView.ViewHolder recycled = cards.createViewHolder(list, 0);
        cards.bindViewHolder(recycled, 2);
        cards.bindViewHolder(recycled, 1);
        for (int id : new int[]{R.id.bat_team_name_view, R.id.bat_team_score_view, R.id.overs_view,
                R.id.bowl_team_name_view, R.id.bowlteam_scores_view, R.id.bowlteamovs}) {
            assertEquals("", text(recycled.itemView, id));
        }
    }

    @Test
    public void recentMatches_listCompleteMatches_cardOpensRecentScreen() throws Exception {
        LiveScore live = openLive();
        View p = page(live, recentMatches_fragment.class);
        // Recent cards come from the archive feed, which holds the matches whose state is
        // complete, in data-file order; that is why the rows run 36th, 31st, 25th rather than by
        // number.
        assertEquals(3, ((RecyclerView) p.findViewById(R.id.recycler)).getAdapter().getItemCount());
        String[] numbers = {"36th Match", "31st Match", "25th Match"};
        for (int i = 0; i < 3; i++) {
            assertEquals(numbers[i], text(card(live, recentMatches_fragment.class, i), R.id.type_num2));
        }
        View c = card(live, recentMatches_fragment.class, 0);
        assertEquals("Indian Premier League 2019", text(c, R.id.srs_view2));
        // The server fills the header's startdt and stTmeGMT from the data file's date and time,
        // and the card shows them apart.
        assertEquals("2019-04-26", text(c, R.id.date_recent));
        assertEquals("14:30 GMT", text(c, R.id.time_recent));
        assertEquals("Chennai Super Kings", text(c, R.id.bat_team_name_view2));
        assertEquals("Mumbai Indians", text(c, R.id.bowl_team_name_view2));

        // Opening a recent card gives two tabs, without the Mini Score tab of the live match
        // screen.
        tabs(openRecent(live, 0), "Match Details", "ScoreBoard");

        // closing the screen stops the request queues of both tabs (4 dispatchers each)
        long threads = volleyThreads();
        // Only the LiveScore controller is driven to destroy. The recent screen built by
        // openRecent is left as it is, so any threads of its queues appear in both counts.
        liveScreen.pause().stop().destroy();
        // Gives the dispatchers time to exit after their queues stop; the assertion then fails
        // unless the count dropped by exactly eight.
        waitFor(() -> volleyThreads() == threads - 8);
        assertEquals(threads - 8, volleyThreads());
    }

    @Test
    public void liveCardTap_opensMiniScoreOfThatMatch_orStatusWithoutMiniScore() throws Exception {
        LiveScore live = openLive();
        final LivescoreBoard_fragments_container s = tap(live, liveMatch_fragment.class, 0, R.id.main,
                LivescoreBoard_fragments_container.class);
        tabs(s, "Match Details", "Mini Score", "ScoreBoard");
        // Position 1 means the live match screen opens on Mini Score, the middle tab, rather than
        // on the first one.
        assertEquals(1, ((TabLayout) s.findViewById(R.id.tablayout_id)).getSelectedTabPosition());
        // The mini score page keeps R.id.scroll hidden until its data arrives, so waiting for it
        // to show means the feed was read.
        waitFor(() -> !gone(s, miniscore_scoreboard_fragment.class, R.id.scroll));
        View m = page(s, miniscore_scoreboard_fragment.class);
        assertEquals("Chennai Super Kings", text(m, R.id.bat_team_name));
        assertEquals("96/2", text(m, R.id.bat_team_scores));
        assertEquals("(11.3)", text(m, R.id.bat_team_ovs));
        // The server's current rate is 6 × runs ÷ balls. Here 11.3 overs is 69 balls, so 576 ÷ 69
        // ≈ 8.348, which is formatted to two places as 8.35.
        assertEquals("8.35", text(m, R.id.bat_c_rr));
        assertEquals("Chennai Super Kings opt to bat", text(m, R.id.match_status_view));

        // the chase: required rate, striker and current bowler
        final LivescoreBoard_fragments_container chase = tap(live, liveMatch_fragment.class, 2, R.id.main,
                LivescoreBoard_fragments_container.class);
        waitFor(() -> !gone(chase, miniscore_scoreboard_fragment.class, R.id.scroll));
        m = page(chase, miniscore_scoreboard_fragment.class);
        assertEquals("Mumbai Indians", text(m, R.id.bat_team_name));
        assertEquals("134/3", text(m, R.id.bat_team_scores));
        // At 134 runs a current rate of 8.93 puts the chase 90 balls in (6 × 134 ÷ 90 = 8.933).
        // The required rate is then 6 × (178 + 1 − 134) ÷ (120 − 90) = 270 ÷ 30 = 9.00.
        assertEquals("9.00", text(m, R.id.bat_req_rr));
        assertEquals("8.93", text(m, R.id.bat_c_rr));
        // The server takes the striker from the data's named striker, or else uses the last
        // not-out batsman, and takes the bowler as the last entry in the innings' bowler list.
        assertEquals("Ishan Kishan", text(m, R.id.sticker_name));
        assertEquals("10", text(m, R.id.sticker_rn));
        assertEquals("12", text(m, R.id.sticker_b));
        assertEquals("Pawan Negi", text(m, R.id.bowler_name));

        LivescoreBoard_fragments_container notStarted = tap(live, liveMatch_fragment.class, 1, R.id.main,
                LivescoreBoard_fragments_container.class);
        // A match with no innings opens no tabs: the screen shows the feed status after its own
        // prefix and hides both the pager and the tab strip.
        TextView status = notStarted.findViewById(R.id.currnt_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("This match Match starts at 14:30 GMT", status.getText().toString());
        assertEquals(View.GONE, notStarted.findViewById(R.id.viewpager_id).getVisibility());
        assertEquals(View.GONE, notStarted.findViewById(R.id.tablayout_id).getVisibility());
    }

    @Test
    public void liveMatchScreen_failedOrBrokenFeedShowsNoDataOnEachTab() throws Exception {
        LiveScore live = openLive();
        // failing is switched on after openLive, so the list already has its three cards but every
        // request of the match screen gets HTTP 500.
        feed.server.failing = true;
        final LivescoreBoard_fragments_container s = tap(live, liveMatch_fragment.class, 0, R.id.main,
                LivescoreBoard_fragments_container.class);
        // Waits on all three pages, since each one fetches on its own and each has to leave its
        // loading view.
        waitFor(() -> gone(s, matchDetails_fragment.class, R.id.loading)
                && gone(s, miniscore_scoreboard_fragment.class, R.id.loading)
                && gone(s, inning_scoreboard_fragment.class, R.id.loading));
        assertEquals(View.VISIBLE, page(s, matchDetails_fragment.class).findViewById(R.id.nodata).getVisibility());
        // The scoreboard and mini score pages use R.id.noData_text, where match details uses
        // R.id.nodata.
        assertEquals(View.VISIBLE, page(s, inning_scoreboard_fragment.class).findViewById(R.id.noData_text).getVisibility());
        View m = page(s, miniscore_scoreboard_fragment.class);
        assertEquals(View.VISIBLE, m.findViewById(R.id.noData_text).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.scroll).getVisibility());

        // Hands the mini score parser text that is not JSON, directly on the main thread. The page
        // has to stay in its no-data state, and an exception would fail the test.
        fragment(s, miniscore_scoreboard_fragment.class).makeJson_Live("not a feed");
        assertEquals(View.VISIBLE, m.findViewById(R.id.noData_text).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.scroll).getVisibility());
    }

    @Test
    public void matchDetails_showsMatchAndPlayingXI_sectionsFoldAndUnfold() throws Exception {
        // Chains openLive and openRecent on the first recent card, the 36th match.
        View d = page(openRecent(openLive(), 0), matchDetails_fragment.class);
        assertEquals("Indian Premier League 2019", text(d, R.id.srs));
        // The server's status for a finished match: 175 runs first and 155 second give need = 175
        // + 1 − 155 = 21. That is neither ≤ 0 nor 1, so the result is a win by 175 − 155 = 20
        // runs.
        assertEquals("Chennai Super Kings won by 20 runs", text(d, R.id.match_state));
        assertEquals("36th Match", text(d, R.id.match_number));
        assertEquals("2019-04-26,14:30", text(d, R.id.match_date_time));
        assertEquals("MA Chidambaram Stadium,Chennai,India", text(d, R.id.match_venue));
        assertEquals("Mumbai Indians won the toss and choose Fielding", text(d, R.id.toss));
        assertEquals("C Shamshuddin,India", text(d, R.id.ump1));
        assertEquals("Javagal Srinath,India", text(d, R.id.ref));
        assertEquals("Chennai Super Kings", text(d, R.id.bat_team_name));
        assertEquals("Chennai Super Kings (Playing XI)", text(d, R.id.team1_name));
        assertEquals("Mumbai Indians (Playing XI)", text(d, R.id.team2_name));
        assertEquals(11, ((ListView) d.findViewById(R.id.squad_team1)).getAdapter().getCount());
        assertEquals(11, ((ListView) d.findViewById(R.id.squad_team2)).getAdapter().getCount());
        assertEquals("MS Dhoni", text(row(d, R.id.squad_team1, 0), R.id.player_name));
        // row() reads index 8 whether or not the ListView has laid that row out.
        assertEquals("Lasith Malinga", text(row(d, R.id.squad_team2, 8), R.id.player_name));

        View section = d.findViewById(R.id.lyt_expand_text);
        assertEquals(View.VISIBLE, section.getVisibility());
        // click1 toggles the first section; one fake second of idling lets the fold and unfold run
        // their course before the visibility is read.
        d.findViewById(R.id.click1).performClick();
        idle(1000);
        assertEquals(View.GONE, section.getVisibility());
        d.findViewById(R.id.click1).performClick();
        idle(1000);
        assertEquals(View.VISIBLE, section.getVisibility());
        // After unfolding, the height has to be WRAP_CONTENT again rather than a fixed pixel
        // height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, section.getLayoutParams().height);
        // click1 does not touch the second section, which stays open.
        assertEquals(View.VISIBLE, d.findViewById(R.id.lyt_expand_text2).getVisibility());
    }

    @Test
    public void scoreBoard_showsInningsRows_latestInningsOpen() throws Exception {
        View b = page(openRecent(openLive(), 0), inning_scoreboard_fragment.class);
        assertEquals("Chennai Super Kings", text(b, R.id.inn1_batname));
        // The server adds extras to the batsmen's runs and derives overs from the bowlers' balls,
        // so 120 balls print as 20.0.
        assertEquals("175/4 20.0(overs)", text(b, R.id.inni1_totoal));
        assertEquals("155/4 20.0(overs)", text(b, R.id.inning2_total));
        View bat = row(b, R.id.bat_inning1, 3);
        assertEquals("Shane Watson", text(bat, R.id.batesman_name));
        assertEquals("47", text(bat, R.id.batesman_runs));
        assertEquals("32", text(bat, R.id.batesman_balls));
        // The strike rate is 100 × 47 ÷ 32 = 146.875, which String.format with %.2f rounds half up
        // to 146.88.
        assertEquals("146.88", text(bat, R.id.batesman_sr));
        assertEquals("c Pollard b Malinga", text(bat, R.id.outdis_view));
        View fow = row(b, R.id.fowList, 0);
        assertEquals("MS Dhoni", text(fow, R.id.fow_name));
        // "1-28" joins the wicket number, 1 for the first fall, with the team score of 28 at that
        // fall.
        assertEquals("1-28", text(fow, R.id.fow_score));
        assertEquals("2.2", text(fow, R.id.fow_overs));
        assertEquals("60 Runs.", text(b, R.id.pplay_runs));
        View bowl = row(b, R.id.list_bowlings, 2);
        assertEquals("Lasith Malinga", text(bowl, R.id.batesman_name));
        // Bowler overs are computed from balls, so 24 balls show as 4.0.
        assertEquals("4.0", text(bowl, R.id.bowler_overs));
        assertEquals("0", text(bowl, R.id.boler_maidens));
        assertEquals("36", text(bowl, R.id.bowler_runs));
        assertEquals("2", text(bowl, R.id.bowler_wickets));
        // list2 is the second innings' batting list.
        assertEquals("Ishan Kishan", text(row(b, R.id.list2, 3), R.id.batesman_name));

        // The second innings, the latest, starts unfolded, and the first starts folded.
        assertEquals(View.VISIBLE, b.findViewById(R.id.lyt_expand_text2).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.lyt_expand_text).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.yet_to_bat1).getVisibility());
    }

    @Test
    public void emptyScorecard_showsNoDataOnDetailsAndScoreBoard() throws Exception {
        LiveScore live = openLive();
        // no match of the feed answers {}: point the tapped row at a path the server does not know
        constants_score_main.recent_const_list.get(0).datapath = "99999/";
        // openRecent still returns, because the loading views also hide when the answer is {}.
        RecentScoreBoard_fragment_container s = openRecent(live, 0);
        View d = page(s, matchDetails_fragment.class);
        assertEquals(View.VISIBLE, d.findViewById(R.id.nodata).getVisibility());
        // With an empty scorecard the details page hides its whole scroll content, not only single
        // fields.
        assertEquals(View.GONE, d.findViewById(R.id.main_scroll).getVisibility());
        View b = page(s, inning_scoreboard_fragment.class);
        assertEquals(View.VISIBLE, b.findViewById(R.id.noData_text).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.scroll_view_main).getVisibility());
    }
}
