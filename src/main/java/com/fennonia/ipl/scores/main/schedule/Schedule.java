/*
 * Shows a fixed list of matches in a vertical RecyclerView under a Facebook Audience Network
 * banner. onCreate inflates the layout, fills six parallel arrays through settingdata, adds and
 * loads the banner, then attaches the inner BookAdapter, which reads those arrays by row position.
 * Index i of every array describes the same match, so the arrays must keep the same order and at
 * least MatchNo's length. onDestroy releases the banner.
 */
package com.fennonia.ipl.scores.main.schedule;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.fennonia.ipl.scores.main.R;

public class Schedule extends AppCompatActivity {
    /**
     * Parallel with Location, Date, Time and both icon arrays: adding or removing a match means
     * editing every array at the same index.
     */
    String MatchNo[];
    String Location[];
    String Date[];
    String Time[];
    /**
     * Drawable resource ids, unboxed when passed to setImageResource during binding.
     */
    Integer[] Team1Icon;
    Integer[] Team2Icon;
    private RecyclerView recyclerView;
    private BookAdapter mAdapter;
    /**
     * Kept as a field so onDestroy can destroy the banner created in onCreate.
     */
    private AdView fbbanner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);


        // Must run before the adapter is set, because getItemCount dereferences MatchNo and would
        // throw on a null array.
        settingdata();

        //fbbanner

        String fbbannerId = getResources().getString(R.string.fbbanner);
        fbbanner = new AdView(this, fbbannerId, AdSize.BANNER_HEIGHT_50);
        // The cast requires banner_container in activity_schedule to be a LinearLayout.
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(fbbanner);
        fbbanner.loadAd();

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Allowed because the row count never changes after the arrays are filled.
        recyclerView.setHasFixedSize(true);
        mAdapter = new BookAdapter();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // LinearLayout.VERTICAL has the same value as the decoration's vertical constant, so a
        // divider is drawn between rows, matching the vertical LinearLayoutManager.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        // Assigned unconditionally in onCreate, so it is non-null here; destroyed before the
        // activity is torn down.
        fbbanner.destroy();
        super.onDestroy();
    }

    private void settingdata() {
        // Kept as strings because TextView.setText with an int would treat the value as a string
        // resource id rather than text.
        MatchNo = new String[]{"1",
                "2",
                "3",
                "4",
                "5",
                "6",
                "7",
                "8",
                "9",
                "10",
                "11",
                "12",
                "13",
                "14",
                "15",
                "16",
                "17"};
        Location = new String[]{"M. A. Chidambaram Stadium, Chennai",
                "Eden Gardens, Kolkata",
                "Wankhede Stadium, Mumbai",
                "Sawai Mansingh Stadium, Jaipur",
                "Feroz Shah Kotla Ground, Delhi",
                "Eden Gardens, Kolkata",
                "M. Chinnaswamy Stadium, Bengaluru",
                "Rajiv Gandhi Intl. Cricket Stadium, Hyderabad",
                "IS Bindra Stadium, Mohali",
                "Feroz Shah Kotla Ground, Delhi",
                "Rajiv Gandhi Intl. Cricket Stadium, Hyderabad",
                "M. A. Chidambaram Stadium, Chennai",
                "IS Bindra Stadium, Mohali",
                "Sawai Mansingh Stadium, Jaipur",
                "Wankhede Stadium, Mumbai",
                "Feroz Shah Kotla Ground, Delhi",
                "M. Chinnaswamy Stadium, Bengaluru"};
        // Display text only, never parsed, so it carries no year.
        Date = new String[]{"March 23",
                "March 24",
                "March 24",
                "March 25",
                "March 26",
                "March 27",
                "March 28",
                "March 29",
                "March 30",
                "March 30",
                "March 31",
                "March 31",
                "April 1",
                "April 2",
                "April 3",
                "April 4",
                "April 5"};
        // Pre-formatted in two zones; IST is GMT plus 5:30, so 20:00 IST gives 14:30 GMT and 16:00
        // IST gives 10:30 GMT.
        Time = new String[]{"20:00 IST (14:30 GMT)",
                "16:00 IST (10:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "16:00 IST (10:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "16:00 IST (10:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)",
                "20:00 IST (14:30 GMT)"};

        // A team's drawable can repeat across matches, for example kolkata at indexes 1 and 5.
        Team1Icon = new Integer[]{R.drawable.chennai,
                R.drawable.kolkata,
                R.drawable.mumbai,
                R.drawable.rajisthan,
                R.drawable.delhi,
                R.drawable.kolkata,
                R.drawable.royals,
                R.drawable.sunrisers,
                R.drawable.punjab,
                R.drawable.delhi,
                R.drawable.sunrisers,
                R.drawable.chennai,
                R.drawable.punjab,
                R.drawable.rajisthan,
                R.drawable.mumbai,
                R.drawable.delhi,
                R.drawable.royals};
        // Opponent for the same index in Team1Icon; index 0 pairs chennai with royals.
        Team2Icon = new Integer[]{R.drawable.royals,
                R.drawable.sunrisers,
                R.drawable.delhi,
                R.drawable.punjab,
                R.drawable.chennai,
                R.drawable.punjab,
                R.drawable.mumbai,
                R.drawable.rajisthan,
                R.drawable.mumbai,
                R.drawable.kolkata,
                R.drawable.royals,
                R.drawable.rajisthan,
                R.drawable.delhi,
                R.drawable.royals,
                R.drawable.chennai,
                R.drawable.sunrisers,
                R.drawable.kolkata};
    }

    /**
     * Inner, not static, so binding reads the activity's arrays directly; produces one row per
     * match.
     */
    public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {
        /**
         * Looks up the row's child views once per inflated row so binding does not repeat
         * findViewById.
         */
        public class BookViewHolder extends RecyclerView.ViewHolder {

            public TextView date, time, stadium, matchNo;
            public ImageView team1, team2;

            public BookViewHolder(View view) {
                super(view);


                // Each id must exist in schedule_design, or the field is null and onBindViewHolder
                // throws.
                matchNo = (TextView) view.findViewById(R.id.match_no);
                date = (TextView) view.findViewById(R.id.date);
                time = (TextView) view.findViewById(R.id.time);
                stadium = (TextView) view.findViewById(R.id.location);
                team1 = (ImageView) view.findViewById(R.id.team1Image);
                team2 = (ImageView) view.findViewById(R.id.team2Image);
            }
        }

        @Override
        public BookAdapter.BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent supplies layout params, while attachToRoot false leaves attaching
            // the row to the RecyclerView.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.schedule_design, parent, false);

            return new BookViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BookAdapter.BookViewHolder holder, int position) {
            // One position indexes all six arrays; position 1 gives match 2, March 24, 16:00 IST,
            // Eden Gardens, kolkata against sunrisers.
            holder.matchNo.setText(MatchNo[position]);
            holder.date.setText(Date[position]);
            holder.time.setText(Time[position]);
            holder.stadium.setText(Location[position]);
            holder.team1.setImageResource(Team1Icon[position]);
            holder.team2.setImageResource(Team2Icon[position]);
        }

        @Override
        public int getItemCount() {
            // Count comes from MatchNo alone, so a shorter companion array makes binding throw
            // ArrayIndexOutOfBoundsException.
            return MatchNo.length;
        }
    }

}
