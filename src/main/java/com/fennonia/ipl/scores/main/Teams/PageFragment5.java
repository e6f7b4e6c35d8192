/*
 * Draws a team roster as a grid in which every cell shows a player's picture and name. The page
 * layout is inflated first; onViewCreated then sets a names array and a same-order drawable array,
 * looks up the grid in the host activity and installs an inner adapter. That adapter reads
 * position i from both arrays to build cell i.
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

public class PageFragment5 extends Fragment {

    /**
     * Empty until the view is created, so the adapter's count is zero before that.
     */
    String[] PlayerName= {};

    /**
     * Drawable ids aligned with PlayerName index for index; it needs as many entries as there are
     * names.
     */
    Integer PlayerImage[]={

    };
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, since the fragment framework places the view in the
        // container.
        return inflater.inflate(R.layout.page5, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 18 names, each paired with the drawable at the same index in the next array.
        PlayerName = new String[]{"Ajinkya Rahane","Steve Smith","Sanju Samson","Stuart Binny","Dhaval Kulkarni","Varun Sharma","Jos Buttler","Jofra Archer","Krishnappa Gowtham",
            "Mithun S","Ben Stokes","Mahipal Lomror","Shreyas Gopal","Ish Sodhi","Prashant Chopra","Rahul Tripathi","Jaydev Unadkat","Aryaman Vikram Birla"};
        // Positions 5 and 9 hold no_image, so those two cells show the placeholder while the
        // remaining order still matches the names.
        PlayerImage = new Integer[]{R.drawable.rahane,R.drawable.smith,R.drawable.sanju_samson,R.drawable.stuart_binny,R.drawable.dhawal_kulkarnni,R.drawable.no_image,R.drawable.jos_buttler,R.drawable.jofra_archer,R.drawable.krishnappa,
                R.drawable.no_image,R.drawable.ben_stokes,R.drawable.mahipal,R.drawable.shreyas_gopal,R.drawable.ish_sodhi,R.drawable.prashant_chopra,R.drawable.rahul_tripati,R.drawable.jaydev,R.drawable.aryman_vikram};

        // The lookup goes through the activity, so the grid id must be distinct from the grids on
        // the other pages.
        GridView gridView= (GridView)getActivity().findViewById(R.id.playerList5);
        ImageAdapter adapter=new ImageAdapter();
        gridView.setAdapter(adapter);
    }

    public class ImageAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Only the names decide how many cells exist.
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

            // The inflater comes through getActivity(), which requires the fragment to be attached
            // at that moment.
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View objectView=inflater.inflate(R.layout.player_grid_style,null );

            TextView textView= (TextView) objectView.findViewById(R.id.playerName);
            ImageView imageView=(ImageView) objectView.findViewById(R.id.imageViewPlayer);
            // Example: position 0 pairs the first name with the first drawable.
            textView.setText(PlayerName[position]);
            imageView.setImageResource(PlayerImage[position]);

            return objectView;
        }
    }

}
