/*
 * Shows one team's squad as a grid of player photos with names. onCreateView inflates the page7
 * layout. onViewCreated fills two parallel arrays, one of names and one of drawable ids, then
 * finds the GridView and attaches the inner adapter. For each position, the adapter reads the same
 * index from both arrays, so entry i of each array must describe the same player.
 */
package com.fennonia.ipl.scores.main.Teams;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.ipl.scores.main.R;

public class PageFragment7 extends Fragment {

    /**
     * Starts empty and is replaced in onViewCreated; getCount reads its length, so an adapter
     * bound before that point would show zero cells.
     */
    String[] PlayerName = {};

    Integer[] PlayerImage = {};

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page7, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlayerName=new  String[] {
                "David Warner",         "Shikhar Dhawan",   "Kane Williamson",      "Rashid Khan",
                "Md. Nabi",             "Bhuvneshwar Kumar","Deepak Hudda",         "Alex Hales",
                "Siddharth Kaul",       "Shakib Al Hassan", "Bipul Sharma",         "Manish Pandey",
                "Rickey Bhul",          "Yusuf Pathan",     "Billi Stanlake",       "Srivats Goswami",
                "Sandeep Sharma",       "Karlos Brathwaite","Basil Thampi",         "Wriddhiman Saha",
                "Khaleel Ahemad",       "T. Natrajan",      "Sachin Baby",          "Mehndi Hasan",
                "Chris Jordan",         "Tanmay Agarwal"  };

        // Matched to PlayerName by index: 26 names need 26 drawables here, in the same order, or
        // getView throws ArrayIndexOutOfBoundsException for the missing positions.
        PlayerImage =new Integer[] {
                R.drawable.david_warner,        R.drawable.shikar_dhawan,   R.drawable.kane_williamson,     R.drawable.rashid_khan,
                R.drawable.md_nabi,             R.drawable.bhuvneshwar_kumar,R.drawable.deepak_hudda,        R.drawable.alex_hales,
                R.drawable.siddharth_kaul,      R.drawable.shakib_al_hasan,  R.drawable.bipul_sharma,        R.drawable.manish_pandey,
                R.drawable.rickey_bhul,         R.drawable.yusuf_pathan,     R.drawable.bili_stanlake,       R.drawable.srivats_goswani,
                R.drawable.sandeep_sharma,      R.drawable.karlos_brathwaite,R.drawable.basil_thampi,        R.drawable.wriddhiman_saha,
                R.drawable.khaleel_ahemad,      R.drawable.t_natrajan,       R.drawable.sachin_baby,         R.drawable.mehndi_hasan,
                R.drawable.chris_jordan,        R.drawable.tanmay_agarwal  };

        // Searches the host activity's view tree rather than the view argument, so this relies on
        // playerList7 being reachable from the activity when this runs.
        GridView playerList=(GridView)getActivity().findViewById(R.id.playerList7);
        playerList.setAdapter(new PageFragment7.ImageAdapter());
    }

    /**
     * Non-static inner class, so it reads the enclosing fragment's arrays and getActivity()
     * directly; getCount takes the cell count from the names array alone.
     */
    public class ImageAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return PlayerName.length;
        }

        /**
         * No item object or stable id is exposed: getItem always gives null and getItemId always
         * gives 0.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View grid;
            LayoutInflater inflater=(LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            // Inflates a new cell on every call and ignores convertView, so no views are recycled;
            // with a null root, the root layout_ attributes of player_grid_style are not applied
            // against the parent.
            grid=inflater.inflate(R.layout.player_grid_style,null);

            TextView players=(TextView)grid.findViewById(R.id.playerName);
            ImageView imageView=(ImageView)grid.findViewById(R.id.imageViewPlayer);

            players.setText(PlayerName[position]);
            imageView.setImageResource(PlayerImage[position]);

            return grid;
        }
    }
}
