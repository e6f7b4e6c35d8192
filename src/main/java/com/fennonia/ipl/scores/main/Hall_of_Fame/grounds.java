/*
 * Fills a list with one row per cricket ground, each showing a name, a location and an image.
 * onCreateView builds three parallel arrays and then attaches groundAdapter. groundAdapter is an
 * inner class that reads those arrays through the enclosing fragment's fields, so they must be
 * filled before the list asks for any row. Row i of the list takes element i of every array.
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

public class grounds extends Fragment {

    /**
     * Parallel to groundLocationArray and groundIconArray, so index i of each describes the same
     * ground. getCount takes this array's length, so the other two must hold at least as many
     * entries.
     */
    String[] groundNameArray;
    String[] groundLocationArray;
    Integer[] groundIconArray;

    public grounds() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_grounds, container, false);

        // Java allows the comma after the last element, and it adds no element, so this array
        // holds seven entries.
        groundNameArray = new String[]{
                "MA Chidambaram Stadium",
                "Eden Gardens",
                "Wankhede Stadium",
                "Sawai Mansingh Stadium",
                "Feroz Shah Kotla",
                "M.Chinnaswamy Stadium",
                "Punjab Cricket Association Stadium",
        };

        groundLocationArray = new String[]{
                "Chennai, India",
                "Kokata, India",
                "Mumbai, Maharashtra, India",
                "Jaipur, India",
                "Delhi, India",
                "Bengaluru, India",
                "Mohali, India",
        };

        // each ground shows its home side's crest, in the order of groundNameArray
        groundIconArray = new Integer[]{
                R.drawable.chennai,
                R.drawable.kolkata,
                R.drawable.mumbai,
                R.drawable.rajisthan,
                R.drawable.delhi,
                R.drawable.royals,
                R.drawable.punjab,
        };
        // Created only after the three arrays are assigned, because the adapter reads them
        // directly whenever the list asks for a count or a row.
        groundAdapter groundadapter = new groundAdapter();
        ListView listView = (ListView)rootView.findViewById(R.id.groundListView);
        listView.setAdapter(groundadapter);

        return rootView;
    }

    public class groundAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Gives seven rows. A shorter location or icon array would make getView throw
            // ArrayIndexOutOfBoundsException.
            return groundNameArray.length;
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, boxed as an Integer, rather than a data object.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // Inflates a new ground_style row on each call through the hosting activity's inflater
            // service, so getActivity must be non-null while the list draws rows.
            View myView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.ground_style, null);

            TextView GroundName = (TextView) myView.findViewById(R.id.groundName);
            TextView GroundLocation = (TextView) myView.findViewById(R.id.groundLocation);
            ImageView groundImage = (ImageView) myView.findViewById(R.id.groundImage);

            // For example, i = 2 shows "Mumbai, Maharashtra, India" as the location and
            // R.drawable.mumbai as the image.
            GroundName.setText(groundNameArray[i]);
            GroundLocation.setText(groundLocationArray[i]);
            groundImage.setImageResource(groundIconArray[i]);
            return myView;
        }
    }

}
