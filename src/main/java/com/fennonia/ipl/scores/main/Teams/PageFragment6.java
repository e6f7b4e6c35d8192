/*
 * Presents a team's players as a grid of cells that each combine a photo and a name. After
 * inflating its page, the fragment assigns two index-matched arrays in onViewCreated, fetches the
 * grid from the host activity by id and attaches an inner adapter. For each position the adapter
 * inflates a cell layout and fills it from both arrays at that index.
 */
package com.fennonia.ipl.scores.main.Teams;

import android.content.Context;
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

public class PageFragment6 extends Fragment {

    private static final String KEY_PARAM = "key_param";
    /**
     * Empty until onViewCreated, so before then getCount gives zero and the grid draws nothing.
     */
    String[] PlayerName= {};

    /**
     * Drawable ids ordered like PlayerName; a shorter array makes getView index past its end.
     */
    Integer PlayerImage[]={

    };
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The page layout is inflated unattached, since the fragment framework adds it to the
        // container.
        return inflater.inflate(R.layout.page6, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 20 names, matched one to one by the 20 drawables that follow.
        PlayerName= new String[]{"Virat Kohli","A.B. D’Villers","Yezuvendra Chahal","Parthiv Patel","Mohammed Siraj","Shimron Hetmyer","Devdatt Padikal","Moeen Ali","Marcos Stoinis","Umesh Yadav",
                "Tim Southee","Colin D’Grandhome","Washington Sunder","Henric Klaseen","Nathan Coulter Nile","Shivam Dubey","Navdeep Saini","Gurkeerat Singh", "Kulwant Khejroliya","Pawan Negi"};
        PlayerImage = new Integer[]{R.drawable.kohli,R.drawable.de_villiers,R.drawable.yezuvendra_chahal,R.drawable.parthiv_patel,R.drawable.mohammed_siraj,
                R.drawable.shimron_hetmyer,R.drawable.devdatt_padikal,R.drawable.moeen_ali,R.drawable.marcos_stoinis,R.drawable.umesh_yadav,R.drawable.tim_southee,R.drawable.colin_dgrandhome,R.drawable.washington_sunder,R.drawable.henric_klasseen,
                R.drawable.nathan_coulter,R.drawable.shivam_dubey,R.drawable.navdeep_singh,R.drawable.gurkeerat_singh,R.drawable.kulwant_khejoroliya,R.drawable.pawan_negi};

        // The grid is found in the activity's view tree, so this page relies on its grid id being
        // unique among the pages.
        GridView gridView= (GridView)getActivity().findViewById(R.id.playerList6);
        ImageAdapter adapter=new ImageAdapter();
        // The grid then asks the adapter for a count and builds cells through getView.
        gridView.setAdapter(adapter);
    }

    public class ImageAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The names array alone sets the cell count, so both arrays must grow together.
            return  PlayerName.length;
        }


        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Each cell is inflated anew without a parent and attached by the grid.
            View objectView=inflater.inflate(R.layout.player_grid_style,null );

            TextView textView= (TextView) objectView.findViewById(R.id.playerName);
            ImageView imageView=(ImageView) objectView.findViewById(R.id.imageViewPlayer);
            // Example: position 19 shows the last name with the last drawable.
            textView.setText(PlayerName[position]);
            imageView.setImageResource(PlayerImage[position]);

            return objectView;
        }
    }

}
