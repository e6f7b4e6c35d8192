/*
 * Presents a squad as a grid where each cell shows a player's picture and name. After the page
 * layout is inflated, onViewCreated loads a name list and a parallel list of drawable ids, then
 * attaches an inner adapter to a grid found in the host activity. Cell count comes from the names,
 * while each cell reads the same index from both lists.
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

public class PageFragment2 extends Fragment {

    /**
     * Kept empty until the view exists; the adapter's cell count is taken from this array's
     * length.
     */
    String[] PlayerName= {};

    /**
     * Drawable ids that must follow PlayerName's order and be at least as long, since getView
     * reads both arrays at one index.
     */
    Integer PlayerImage[]={

    };
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates this fragment's page layout without attaching it, as the fragment framework
        // adds it to the container.
        return inflater.inflate(R.layout.page2, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 16 names; the next line supplies 16 drawables in the same order, and a drawable id such
        // as m_shami may also appear on another page.
        PlayerName= new String[]{"Mandeep Singh","Sam Curren","Cris Gayle",	"Ravichandran Ashwin",	"K.L. Rahul",	"Nicolas Pooran",	"Mujeeb Ur Rahman",	"Mohammed Shami","Varun Chakrrobarty","Sarfaraz Khan","Andrew Tye","Karun Nair","Ankit Rajpoot","David Miller","Mayank Agarwal","Moises Henriques"};
        PlayerImage = new Integer[]{R.drawable.m_singh,R.drawable.sam_curren,R.drawable.gayle, R.drawable.r_ashwin, R.drawable.rahul, R.drawable.nicolas_pooran, R.drawable.mujeeb_rehman, R.drawable.m_shami,R.drawable.varun_chakrrobaty, R.drawable.sarfraz_khan, R.drawable.andrew_tye, R.drawable.karun_nair, R.drawable.ankit_rajpoot, R.drawable.david_miller, R.drawable.mayank_agarwal, R.drawable.moises_henriques};

        // The grid comes from the activity's view tree, not the view argument, so its id has to be
        // unique across the pages shown together.
        GridView gridView= (GridView)getActivity().findViewById(R.id.playerList2);
        ImageAdapter adapter=new ImageAdapter();
        gridView.setAdapter(adapter);
    }

    public class ImageAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Only the names array sets the count; the image array is trusted to match it.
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

            // A new cell is inflated on each call and returned without a parent, leaving the grid
            // to attach it.
            View objectView=inflater.inflate(R.layout.player_grid_style,null );

            TextView textView= (TextView) objectView.findViewById(R.id.playerName);
            ImageView imageView=(ImageView) objectView.findViewById(R.id.imageViewPlayer);
            // Example: position 2 shows the third name with the third drawable.
            textView.setText(PlayerName[position]);
            imageView.setImageResource(PlayerImage[position]);

            return objectView;
        }
    }

}
