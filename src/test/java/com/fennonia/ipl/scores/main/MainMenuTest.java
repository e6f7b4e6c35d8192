/*
 * Checks under Robolectric that the launcher Intent resolves to Main_menu and that each of its six
 * buttons opens a screen with content. The checks cover 17 fixtures with the right first team for
 * match 7, eight team tabs that each have a squad grid, and the Hall of Fame tabs, lists and
 * grounds list. The static open helper, which EditorTest also uses, clicks a view, asserts the
 * class of the started Intent, builds that activity and idles the main looper.
 */
package com.fennonia.ipl.scores.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fennonia.ipl.scores.main.Editor.FrameEditorActivityNew;
import com.fennonia.ipl.scores.main.Hall_of_Fame.grounds;
import com.fennonia.ipl.scores.main.Hall_of_Fame.mainActivityHallOfFame;
import com.fennonia.ipl.scores.main.Teams.teams_Activity;
import com.fennonia.ipl.scores.main.creation.MyCreationActivty;
import com.fennonia.ipl.scores.main.livescores.LiveScore;
import com.fennonia.ipl.scores.main.schedule.Schedule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Rule
    public ScoreFeed feed = new ScoreFeed();

    /** Starts the screen that a click on the given view of the activity asks for. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> expected) {
        // Relies on the click listener calling startActivity. If nothing was started,
        // getNextStartedActivity gives null and the next line throws.
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the captured Intent runs the target's full create-to-resume setup with
        // that same Intent.
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        // Idling lets work posted during setup finish before callers inspect views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void launcherOpensEveryScreen() {
        // setPackage limits resolution to this app, so the assertion checks this app's own
        // launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(Main_menu.class.getName(), launcher.activityInfo.name);
        Main_menu menu = Robolectric.buildActivity(Main_menu.class, launch).setup().get();

        open(menu, R.id.btnLive, LiveScore.class);
        open(menu, R.id.btnEditor, FrameEditorActivityNew.class);
        open(menu, R.id.btnCreation, MyCreationActivty.class);

        Schedule schedule = open(menu, R.id.btnSchedule, Schedule.class);
        RecyclerView fixtures = schedule.findViewById(R.id.my_recycler_view);
        assertEquals(17, fixtures.getAdapter().getItemCount());
        // match 7, at Bengaluru, has the home side first
        RecyclerView.Adapter rows = fixtures.getAdapter();
        // A holder is made and bound by hand at position 6, the seventh fixture, without a layout
        // pass. View type 0 is used for the row.
        RecyclerView.ViewHolder match7 = rows.createViewHolder(fixtures, 0);
        rows.bindViewHolder(match7, 6);
        // The team1Image of that row must come from R.drawable.royals.
        assertEquals(R.drawable.royals, picture(match7.itemView, R.id.team1Image));

        teams_Activity teams = open(menu, R.id.btnTeams, teams_Activity.class);
        TabLayout teamTabs = (TabLayout) teams.findViewById(R.id.tabLayout);
        // There is one tab per team, eight in all, and the first title comes from R.string.titleA.
        assertEquals(8, teamTabs.getTabCount());
        assertEquals(teams.getString(R.string.titleA), teamTabs.getTabAt(0).getText().toString());
        ViewPager teamPager = (ViewPager) teams.findViewById(R.id.viewPager);
        for (int page = 0; page < 8; page++) {
            // Switching without a smooth scroll and then idling lets the page's fragment build its
            // grid before findGrid looks for it.
            teamPager.setCurrentItem(page, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            GridView squad = findGrid(teams, page);
            assertTrue("squad of page " + page, squad.getAdapter().getCount() > 0);
            if (page == 4) { // Mayank Markande, who has no picture of his own
                // getView(8, ...) gives the ninth player of page 4, whose image must fall back to
                // R.drawable.no_image.
                assertEquals(R.drawable.no_image, picture(squad.getAdapter().getView(8, null, squad), R.id.imageViewPlayer));
            }
        }

        mainActivityHallOfFame fame = open(menu, R.id.btnHallOfFame, mainActivityHallOfFame.class);
        TabLayout fameTabs = (TabLayout) fame.findViewById(R.id.tabLayout);
        assertEquals("Records", fameTabs.getTabAt(0).getText().toString());
        assertEquals("Winners", fameTabs.getTabAt(1).getText().toString());
        // Each of the four Records lists must have at least one row.
        for (int list : new int[]{R.id.recyclerviewRuns, R.id.recyclerviewtop, R.id.recyclerviewSixes, R.id.recyclerviewWickets}) {
            assertTrue(((RecyclerView) fame.findViewById(list)).getAdapter().getItemCount() > 0);
        }
        ((ViewPager) fame.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Switching to page 1 and idling makes sure the Winners page's views exist before its
        // ListView is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((ListView) fame.findViewById(R.id.WinnersListView)).getAdapter().getCount() > 0);

        // the grounds list, which no screen hosts, binds each ground with its picture
        grounds venues = new grounds();
        // commitNow attaches the fragment synchronously, so getView is ready on the next line.
        fame.getSupportFragmentManager().beginTransaction().add(venues, null).commitNow();
        ListView list = venues.getView().findViewById(R.id.groundListView);
        assertEquals(7, list.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            // A non-zero resource id for each of the 7 rows shows every ground got a picture from
            // a resource.
            assertTrue(picture(list.getAdapter().getView(i, null, list), R.id.groundImage) != 0);
        }
    }

    private static int picture(View row, int imageId) {
        // Reads, through the drawable's Robolectric shadow, the resource id it was loaded from.
        return shadowOf(((ImageView) row.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    private static GridView findGrid(Activity teams, int page) {
        // A page index maps to a grid id by its place in this array, so page 3 uses playerList3.
        int[] grids = {R.id.playerList, R.id.playerList1, R.id.playerList2, R.id.playerList3,
                R.id.playerList4, R.id.playerList5, R.id.playerList6, R.id.playerList7};
        return (GridView) teams.findViewById(grids[page]);
    }
}
