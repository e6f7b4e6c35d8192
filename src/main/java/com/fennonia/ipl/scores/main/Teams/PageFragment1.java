/*
 * Fills a grid with one team's players, a picture above each name. The fragment inflates its own
 * page layout, and once that view exists it loads a names array and a matching drawable array,
 * locates the grid by id in the host activity and hands it an inner adapter. The adapter builds
 * each cell from the two arrays by position, so their order must match.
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

public class PageFragment1 extends Fragment {

    private static final String KEY_PARAM = "key_param";
    /**
     * Empty until onViewCreated runs; getCount returns its length, so an adapter attached earlier
     * would show nothing rather than fail.
     */
    String[] PlayerName= {};

    /**
     * Holds drawable ids aligned index by index with PlayerName, and must be at least as long.
     */
    Integer PlayerImage[]={

    };
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing false leaves attaching to the fragment framework, which inserts the returned
        // view into the container.
        return inflater.inflate(R.layout.page1, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 22 names, paired with the 22 drawables on the next line, so positions run from 0 to 21.
        PlayerName= new String[]{"Shreyas Iyer","Rishabh Pant","Amit Mishra","Mohammed Shami","Chris Morris","Shahbaz Nadeem","Naman Ojha","Sandeep Lamichhane","Jayant Yadav","Prithvi Shaw","Abhishek Sharma","Trent Bault","Harshal Patel","Manjot Kalra","Colin Munro","Avesh Khan","Junior Dala","Liam Plunkett","Rahul Tewatiya","Kagiso Rabada","Sayan Ghosh","Gurkeerat Singh"};
        PlayerImage = new Integer[]{R.drawable.shreyas_iyer,R.drawable.rishabh_pant,R.drawable.amit_mishra,R.drawable.m_shami,R.drawable.chris_morris,R.drawable.shahbaz_nadeem,R.drawable.naman_ojha,R.drawable.sandeep_lamichhane,R.drawable.jayant_yadav,R.drawable.prithvi_shaw,R.drawable.abhishek_sharma,R.drawable.trent_bault,R.drawable.harshal_patel,R.drawable.manjot_kalra,R.drawable.colin_munro,R.drawable.avesh_khan,R.drawable.junior_dala,R.drawable.liam_plunkett,R.drawable.rahul_tewatiya,R.drawable.kagiso_rabada,R.drawable.sayan_ghosh,R.drawable.gurkeerat_mann};

        // Looked up through the activity rather than the fragment's own view, so this page needs
        // its own grid id to avoid picking up a grid from another page.
        GridView gridView= (GridView)getActivity().findViewById(R.id.playerList1);
        ImageAdapter adapter=new ImageAdapter();
        // Setting the adapter makes the grid call getCount and then getView for each visible
        // position.
        gridView.setAdapter(adapter);
    }

    public class ImageAdapter extends BaseAdapter{

        @Override
        public int getCount() {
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

            // getActivity() supplies the inflater, so this must run while the fragment is
            // attached.
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // No parent is passed, so the row is returned unattached and the GridView adds it
            // itself.
            View objectView=inflater.inflate(R.layout.player_grid_style,null );

            TextView textView= (TextView) objectView.findViewById(R.id.playerName);
            ImageView imageView=(ImageView) objectView.findViewById(R.id.imageViewPlayer);
            textView.setText(PlayerName[position]);
            imageView.setImageResource(PlayerImage[position]);

            return objectView;
        }
    }

}
