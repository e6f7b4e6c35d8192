/*
 * Shows a fixed roster as a grid of cells, each pairing a picture with a name. onCreateView
 * inflates the page layout; onViewCreated then fills two parallel arrays, finds the grid in the
 * host activity and attaches the inner adapter, which reads both arrays at the same position for
 * every cell.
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

public class PageFragment extends Fragment {

    /**
     * Starts as an empty array, so getCount reports zero until onViewCreated replaces it; its
     * length alone decides how many cells the grid shows.
     */
    String[] PlayerName= {};

    /**
     * Drawable resource ids in the same order as PlayerName; it needs at least as many entries, or
     * getView fails with ArrayIndexOutOfBoundsException at the first position past its end.
     */
    Integer PlayerImage[]={

    };
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.page, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PlayerName= new String[]{"Mahendra Dhoni", "Suresh Raina", "DJ Bravo", "Ravindra Jadeja", "Ambati Raidu",
                "Shane Watson", "FAF Du Plessis", "Deepak Chahar", "Murali Vijay", "Sam Billings", "David Willey", "K.M. Asif", "Shardul Thakur", "Kedar Jadhav", "Lungi Ngidi", "Dhruv Shorey", "Harbhajan Singh", "Imran Tahir", "Mitchell Santner", "Karn Sharma", "Narayan Jagdeesan", "Monu Kumar", "Chaitanya Bishnoi", "Mohit Sharma"};
        // Entry i is the picture for PlayerName[i]; both arrays hold 24 entries here, and
        // positions 21 and 22 reuse the same no_image drawable.
        PlayerImage = new Integer[]{R.drawable.dhoni,R.drawable.raina,R.drawable.bravo,R.drawable.jadeja,R.drawable.raidu,R.drawable.watson,R.drawable.plesis,R.drawable.chappar,R.drawable.m_vijay,R.drawable.bilings,R.drawable.willey,R.drawable.km_asif,R.drawable.s_thakur,R.drawable.jaydev,R.drawable.ngidi,R.drawable.shorey,R.drawable.harbajhan,R.drawable.imran_tahir,R.drawable.santer,R.drawable.k_sharma,R.drawable.jagadeesan,R.drawable.no_image,R.drawable.no_image,R.drawable.m_sharma };

        // The grid is searched in the activity's whole view tree rather than in the view argument,
        // so its id must not clash with another page's grid.
        GridView gridView= (GridView)getActivity().findViewById(R.id.playerList);
        ImageAdapter adapter=new ImageAdapter();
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

            // The inflater comes through getActivity(), so the adapter relies on the fragment
            // still being attached whenever the grid asks for a cell.
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View objectView=inflater.inflate(R.layout.player_grid_style,null );

            TextView textView= (TextView) objectView.findViewById(R.id.playerName);
            ImageView imageView=(ImageView) objectView.findViewById(R.id.imageViewPlayer);
            // Example: position 0 shows the first name with the first drawable, position 23 the
            // last of each.
            textView.setText(PlayerName[position]);
            imageView.setImageResource(PlayerImage[position]);

            return objectView;
        }
    }

}
