/*
 * Lists a team's players in a grid, each cell holding a photo and a name. The fragment inflates
 * its page, then on view creation sets two index-aligned arrays, fetches its grid from the host
 * activity by id and installs an inner adapter. The adapter turns every position into a cell by
 * reading that index from both arrays.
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

public class PageFragment3 extends Fragment {

    /**
     * Empty by default so getCount yields zero before onViewCreated assigns the real list.
     */
    String[] PlayerName= {};

    /**
     * Drawable ids matched to PlayerName by position; a shorter array would break getView for the
     * trailing positions.
     */
    Integer PlayerImage[]={

    };
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates the page layout; false lets the fragment framework attach it to the container.
        return inflater.inflate(R.layout.page3, container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 18 names, matching the 18 drawables assigned next in the same order.
        PlayerName= new String[]{"Dinesh Kartik","Robin Uthappa","Cris Lynn","Sunil Narayan","Kuldeep Yadav","Andre Russel","Tom Curren","Shubham Gill","Nitish Rana","Piyush Chawla","Javon Searles","Prasidhh Krishna",
                "Rinku Singh","Cameron Delport","Kamlesh Nagarkoti","Shivam Mavi","Apoorv Wankhede","Ishan Jaggi"};
        PlayerImage = new Integer[]{R.drawable.dinesh_kartik,R.drawable.uthapa,R.drawable.chris_lyn,R.drawable.sunil_narayan,R.drawable.kuldeep_yadav,R.drawable.andre_russel,R.drawable.tom_curren,R.drawable.shubnam_gill,R.drawable.nitish_rana,R.drawable.piyush_chawla
                ,R.drawable.javon_searless,R.drawable.prasidh,R.drawable.rinku_singh,R.drawable.cameron_delport,R.drawable.kamlesh,R.drawable.shivam_mavi ,R.drawable.apoorv_wankhede,R.drawable.ishan_jaggi};

        // The grid is fetched from the activity rather than from the view argument, so the id must
        // not repeat in any other page that is visible at the same time.
        GridView gridView= (GridView)getActivity().findViewById(R.id.playerList3);
        ImageAdapter adapter=new ImageAdapter();
        // Once set, the grid pulls its item count and cells from the adapter on its own schedule.
        gridView.setAdapter(adapter);
    }

    public class ImageAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // The names array's length is the only source of the cell count.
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

            // Depends on getActivity() being non-null, which holds only while the fragment is
            // attached.
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View objectView=inflater.inflate(R.layout.player_grid_style,null );

            TextView textView= (TextView) objectView.findViewById(R.id.playerName);
            ImageView imageView=(ImageView) objectView.findViewById(R.id.imageViewPlayer);
            // Example: position 17 shows the last name with the last drawable.
            textView.setText(PlayerName[position]);
            imageView.setImageResource(PlayerImage[position]);

            return objectView;
        }
    }

}
