/*
 * Shows four horizontally scrolling player lists: top single-innings scores, most runs, most sixes
 * and most wickets. onCreateView inflates the layout, settingData fills twelve parallel arrays
 * (three per list), and settingAdapter gives each list its own RecordsAdapter built from one
 * triple. These steps must run in that order because each adapter keeps the array references it is
 * given. Every row shows a name, a figure kept as text and an image, all taken from the same
 * index.
 */
package com.fennonia.ipl.scores.main.Hall_of_Fame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.ipl.scores.main.R;

public class records extends Fragment {


    private RecyclerView recyclerViewMost,recyclerViewTop;
    private RecordsAdapter mAdapterMost,mAdapterTop;
    /**
     * Each list has one triple of parallel arrays with ten entries each. A name, figure and image
     * at the same index describe one row.
     */
    String[] playerNameMost;
    String[] playerRunsMost;
    Integer[] playerImageMost;

    String[] playerNameTop;
    String[] playerRunsTop;
    Integer[] playerImageTop;


    private RecyclerView recyclerViewSixes;
    private RecordsAdapter mAdapterSix;
    /**
     * The Runs-named arrays of the sixes and wickets lists hold six counts and wicket counts, not
     * runs. RecordsAdapter shows either kind in the same text field.
     */
    String[] playerNameSix;
    String[] playerRunsSix;
    Integer[] playerImageSix;

    String[] playerNameWickets;
    String[] playerRunsWickets;
    Integer[] playerImageWickets;

    private RecyclerView recyclerViewWickets;
    private RecordsAdapter mAdapterWick;


    /**
     * Kept as a field so settingAdapter can find the four RecyclerViews after onCreateView has
     * inflated it.
     */
    View rootView;

    public records() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_records, container,false);
        // Must come before settingAdapter because the adapters are built from these arrays. If the
        // arrays were still null, getItemCount would throw NullPointerException on the first
        // layout.
        settingData();
        settingAdapter();

        return rootView;
    }

    private void settingData(){
        playerNameTop=new String[]{
                "Charis Gayle",
                "Brendom McCullum",
                "AB de Villiers",
                "AB de Villiers",
                "Charis Gayle",
                "RR Pant",
                "M Vijay",
                "David Warner",
                "Varinder Sehwag",
                "Paul Valthaty",
        };

        // Figures stay strings, so a trailing "*" is shown as written. Nothing parses or sorts
        // them, so the row order is exactly the order written here.
        playerRunsTop=new String[]{
                "175*",
                "158*",
                "133*",
                "129*",
                "128*",
                "128*",
                "127",
                "126",
                "122",
                "120*",
        };

        playerImageTop=new Integer[] {
                R.drawable.gayle,
                R.drawable.mccullum,
                R.drawable.de_villiers,
                R.drawable.de_villiers,
                R.drawable.gayle,
                R.drawable.rishabh_pant,
                R.drawable.m_vijay,
                R.drawable.david_warner,
                R.drawable.sehwag,
                R.drawable.paul,

        };

        ////////////////////////////most run //////////////////////////
        playerNameMost=new String[]{
                "Suresh Raina",
                "Virat Kohli",
                "Rohit Sharma",
                "Goutom Gambhir",
                "Ravi Uthappa",
                "Shikar Dhawan",
                "MS Dhoni",
                "David Warner",
                "Charis Gayle",
                "AB de Villiers",

        };

        // Ten entries, from "4985" down to "3953", matching playerNameMost by index.
        playerRunsMost=new String[]{
                "4985",
                "4948",
                "4493",
                "4217",
                "4129",
                "4058",
                "4016",
                "4014",
                "3994",
                "3953",
        };

        playerImageMost=new Integer[] {
                R.drawable.raina,
                R.drawable.kohli,
                R.drawable.r_sharma,
                R.drawable.gautam,
                R.drawable.uthapa,
                R.drawable.shikar_dhawan,
                R.drawable.dhoni,
                R.drawable.david_warner,
                R.drawable.gayle,
                R.drawable.de_villiers,
        };


        ////////////////////////// most six ////////////////////////////////
        playerNameSix=new String[]{
                "Chris Gayle",
                "AB de Villiers",
                "MS Dhoni",
                "Suresh Raina",
                "Rohit Sharma",
                "Virat Kohli",
                "David Warner",
                "Shane Watson",
                "Yousuf Pathan",
                "Karen Pollard",

        };

        playerRunsSix=new String[]{
                "292",
                "187",
                "186",
                "185",
                "184",
                "177",
                "160",
                "157",
                "157",
                "154",
        };

        playerImageSix=new Integer[] {
                R.drawable.gayle,
                R.drawable.de_villiers,
                R.drawable.dhoni,
                R.drawable.raina,
                R.drawable.r_sharma,
                R.drawable.kohli,
                R.drawable.david_warner,
                R.drawable.watson,
                R.drawable.yusuf_pathan,
                R.drawable.pollard,
        };


        //////////////////////// Most wickets ///////////////////////////////
        playerNameWickets=new String[]{
                " Lasith Malinga",
                "Amit Mishra ",
                "Piyush Chawla",
                "Dwayne Bravo",
                "Harbhajan Singh",
                "Buneshwar Kumar",
                "SP Narine",
                "UT Yadav",
                "R Ashwin",
                "A Nehra",
        };

        playerRunsWickets=new String[]{
                "154",
                "146",
                "140",
                "136",
                "134",
                "120",
                "112",
                "111",
                "110",
                "106",
        };

        playerImageWickets=new Integer[] {
                R.drawable.malinga,
                R.drawable.amit_mishra,
                R.drawable.piyush_chawla,
                R.drawable.bravo,
                R.drawable.harbajhan,
                R.drawable.bhuvneshwar_kumar,
                R.drawable.sunil_narayan,
                R.drawable.umesh_yadav,
                R.drawable.r_ashwin,
                R.drawable.nehra,
        };
    }


    /**
     * Repeats four steps for each list: find the view, mark it fixed-size, build an adapter from
     * its array triple, then set a horizontal LinearLayoutManager and the adapter.
     */
    private void settingAdapter(){
        // most run
        recyclerViewMost=(RecyclerView)rootView.findViewById(R.id.recyclerviewRuns);
        // The data never changes after setup, so the RecyclerView can skip re-measuring itself
        // when its contents change.
        recyclerViewMost.setHasFixedSize(true);
        mAdapterMost=new RecordsAdapter(playerNameMost,playerRunsMost,playerImageMost);
        // HORIZONTAL with reverseLayout false places index 0 at the start edge, and the list
        // scrolls sideways.
        recyclerViewMost.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL ,false));
        recyclerViewMost.setAdapter(mAdapterMost);

        //most run at top
        recyclerViewTop=(RecyclerView)rootView.findViewById(R.id.recyclerviewtop);
        recyclerViewTop.setHasFixedSize(true);
        // For example, position 1 of this list shows "158*" with R.drawable.mccullum.
        mAdapterTop=new RecordsAdapter(playerNameTop,playerRunsTop,playerImageTop);
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL ,false));
        recyclerViewTop.setAdapter(mAdapterTop);

        //most sixes
        recyclerViewSixes=(RecyclerView)rootView.findViewById(R.id.recyclerviewSixes);
        recyclerViewSixes.setHasFixedSize(true);
        mAdapterSix=new RecordsAdapter(playerNameSix,playerRunsSix,playerImageSix);
        recyclerViewSixes.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL ,false));
        recyclerViewSixes.setAdapter(mAdapterSix);

        //most wickets
        recyclerViewWickets=(RecyclerView)rootView.findViewById(R.id.recyclerviewWickets);
        recyclerViewWickets.setHasFixedSize(true);
        mAdapterWick=new RecordsAdapter(playerNameWickets,playerRunsWickets,playerImageWickets);
        recyclerViewWickets.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL ,false));
        recyclerViewWickets.setAdapter(mAdapterWick);

    }

    /**
     * Binds three parallel arrays to rows built from records_style. The constructor stores the
     * array references as given, without copying them.
     */
    public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.BookViewHolder> {
        String[] name;
        String[] made;
        Integer[] image;

        /**
         * name sets the row count, so made and image must be at least as long or onBindViewHolder
         * throws ArrayIndexOutOfBoundsException.
         */
        public RecordsAdapter(String[] name, String[] made,Integer[] image) {
            this.name = name;
            this.made = made;
            this.image = image;
        }

        @Override
        public RecordsAdapter.BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params while RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.records_style, parent, false);
            return new BookViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecordsAdapter.BookViewHolder holder, int position) {
            holder.PlayerName.setText(name[position]);
            holder.PlayerRuns.setText(made[position]);
            holder.PlayerImage.setImageResource(image[position]);
        }

        @Override
        public int getItemCount() {
            // Ten for each list that settingData fills.
            return name.length;
        }

        /**
         * Looks up the three child views once per inflated row, so binding only has to set their
         * content.
         */
        public class BookViewHolder extends RecyclerView.ViewHolder {
            public TextView PlayerName;
            public TextView PlayerRuns;
            public ImageView PlayerImage;

            public BookViewHolder(View itemView) {
                super(itemView);
                PlayerName = (TextView) itemView.findViewById(R.id.playerName);
                // The figure text goes into the view with id playerType.
                PlayerRuns = (TextView) itemView.findViewById(R.id.playerType);
                PlayerImage = (ImageView) itemView.findViewById(R.id.imageViewPlayer);

            }
        }
    }
}
