/*
 * Shows the fixed fragment_player_price layout and keeps no data or state of its own.
 */
package com.fennonia.ipl.scores.main.Hall_of_Fame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennonia.ipl.scores.main.R;

public class playerPrice extends Fragment {


    public playerPrice() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_player_price, container, false);
        return rootView;
    }


}
