/*
 * Lists one row per season, showing the season, that season's winner and an image. onCreateView
 * fills three parallel arrays and attaches winnerAdapter. winnerAdapter is an inner class that
 * reads the arrays through the enclosing fragment's fields, so they must be set before the list
 * lays out. Row i takes element i of each array.
 */
package com.fennonia.ipl.scores.main.Hall_of_Fame;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonia.ipl.scores.main.R;

public class winners extends Fragment {

    /**
     * Parallel to name1Array and ImageArray. Its length sets the row count, so the other two must
     * hold at least as many entries.
     */
    String[] seasonArray;
    String[] name1Array;
    Integer[] ImageArray;


    public winners() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView= inflater.inflate(R.layout.fragment_winners, container, false);

        // Eleven seasons, newest first, so row 0 is "2018" and row 10 is "2008". The trailing
        // comma adds no element.
        seasonArray = new String[] {
                "2018",
                "2017",
                "2016",
                "2015",
                "2014",
                "2013",
                "2012",
                "2011",
                "2010",
                "2009",
                "2008",
        };

        name1Array = new String[]{
                "Chennai Super Kings (CSK)",
                "Mumbai Indians (MI)",
                "Sunrisers Hyderabad (SRH)",
                "Mumbai Indians (MI)",
                "Kolkata Knight Riders (KKR)",
                "Mumbai Indians (MI)",
                "Kolkata Knight Riders (KKR)",
                "Chennai Super Kings (CSK)",
                "Chennai Super Kings (CSK)",
                "Deccan Chargers (DC)",
                "Rajasthan Royals (RR)",
        };


        // Image resources are in the same order as name1Array, and the same resource repeats for
        // each season the same side won.
        ImageArray=new Integer[] {
                R.drawable.chennai,
                R.drawable.mumbai,
                R.drawable.sunrisers,
                R.drawable.mumbai,
                R.drawable.kolkata,
                R.drawable.mumbai,
                R.drawable.kolkata,
                R.drawable.chennai,
                R.drawable.chennai,
                R.drawable.deccan,
                R.drawable.rajisthan,
        };

        // Built only after all three arrays are assigned, since getCount and getView read them
        // directly.
        winnerAdapter winneradapter = new winnerAdapter();
        ListView listView = (ListView)rootView.findViewById(R.id.WinnersListView);
        listView.setAdapter(winneradapter);


        return rootView;

    }


    public class winnerAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return seasonArray.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, boxed, not the season's data.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new winner_style row on each call through the activity's inflater
            // service, so the fragment must still be attached to an activity while the list draws
            // rows.
            View myView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.winner_style, null);

            TextView Season = (TextView) myView.findViewById(R.id.season);
            TextView name1 = (TextView) myView.findViewById(R.id.winnername1);
            ImageView WinningImage = (ImageView) myView.findViewById(R.id.WinningImage);

            // For example, i = 9 shows "2009" as the season and R.drawable.deccan as the image.
            Season.setText(seasonArray[i]);
            name1.setText(name1Array[i]);
            WinningImage.setImageResource(ImageArray[i]);
            return myView;
        }
    }


}
