/*
 * Shows one team's roster as a grid of picture-and-name cells. onCreateView inflates this page;
 * onViewCreated loads two parallel arrays, finds the page's grid in the host activity and attaches
 * an inner adapter that builds each cell from both arrays at the same index. Entries with no photo
 * point at a shared placeholder drawable, so the two arrays keep equal length.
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

public class PageFragment4 extends Fragment {

    /**
     * Replaced in onViewCreated; until then its empty length gives the grid zero cells.
     */
    String[] PlayerName= {};

    /**
     * Drawable ids, one for each PlayerName entry in the same order; it must not be shorter.
     */
    Integer PlayerImage[]={

    };
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is returned unattached because the fragment framework adds it to the container.
        return inflater.inflate(R.layout.page4, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 25 names, matched by the 25 drawables on the next line.
        PlayerName= new String[]{"Rohit Sharma","Yuvraj Singh","Lasith Malinga","Hardik Pandya","Krunal Pandya","Kieron Pollard","Jaspreet Bumrah","Ishan Kishan","Mayank Markande","Mitchell McLanegan",
                "Surya Kumar Yadav", "Aditya Tare","Siddesh Lad","Evin Lewis","Ben Cutting","Rahul Chahar","Pat Cummins", "Adam Milne","Saurav Tiwari","Jason Behrendorff", "Anukul Roy","Tajinder Singh","M.D.Nidheesh","Sharad Lumba","Mohsin Khan"};
        // Positions 8 and 23 use no_image, so those cells show the shared placeholder picture and
        // the arrays stay aligned.
        PlayerImage = new Integer[]{R.drawable.r_sharma,R.drawable.yuvraj,R.drawable.malinga,R.drawable.hardik_pandeya,R.drawable.krunal_pandeya,
                R.drawable.pollard,R.drawable.bumrah,R.drawable.kishan,R.drawable.no_image,R.drawable.mitchell,R.drawable.suryakumar_yadav,R.drawable.aditya_tare,R.drawable.siddesh_lad,
                R.drawable.e_lewis,R.drawable.ben_cutting,R.drawable.rahul_chahar,R.drawable.pat_cummins,R.drawable.adam_milne,R.drawable.s_tiwari,R.drawable.jason_berendorff,R.drawable.anukul_roy,
                R.drawable.tajindersingh , R.drawable.nidheesh , R.drawable.no_image,R.drawable.mohsin_khan    };

        // Searched across the activity's views, not inside the view argument, so this grid's id
        // must differ from the other pages' grid ids.
        GridView gridView= (GridView)getActivity().findViewById(R.id.playerList4);
        ImageAdapter adapter=new ImageAdapter();
        gridView.setAdapter(adapter);
    }

    public class ImageAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Cell count comes only from the names array, so adding a name requires adding a
            // drawable at the same index.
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

            // Each call inflates a fresh cell with no parent, and the grid attaches what is
            // returned.
            View objectView=inflater.inflate(R.layout.player_grid_style,null );

            TextView textView= (TextView) objectView.findViewById(R.id.playerName);
            ImageView imageView=(ImageView) objectView.findViewById(R.id.imageViewPlayer);
            // Example: position 8 shows the ninth name beside the placeholder drawable.
            textView.setText(PlayerName[position]);
            imageView.setImageResource(PlayerImage[position]);

            return objectView;
        }
    }

}
