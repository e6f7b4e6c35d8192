/*
 * Feeds a list view with the fall-of-wicket rows of one innings, read from the
 * inning_scoreboard_fragment given to the constructor. fow_num, fixed at construction, selects one
 * of the fragment's four lists fow_list_1 to fow_list_4, and getCount and setData switch on it the
 * same way. Each getView call inflates a new row, binds its three text views into the adapter's
 * fields, then fills them in setData, so binding must come first.
 */
package com.fennonia.ipl.scores.main.livescores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennonia.ipl.scores.main.R;

public class fallOfWicket_adapter extends BaseAdapter {

    /**
     * Fragment holding the four wicket lists and supplying the context; it must be attached to an
     * activity when the adapter is built.
     */
    inning_scoreboard_fragment inn1_scrbd_obj;
    int fow_num;

    Context context;
    /**
     * Size from the latest getCount call; for a fow_num outside 1 to 4 it keeps its last value, or
     * 0 before any.
     */
    int returnSize;

    TextView fow_name, fow_scores, fow_overs;

    public fallOfWicket_adapter(inning_scoreboard_fragment inn, int fow_num) {
        this.fow_num = fow_num;
        this.inn1_scrbd_obj = inn;
        this.context = inn1_scrbd_obj.getActivity();
    }

    @Override
    public int getCount() {
        // Must select the same list as setData so that every position the list view asks for
        // exists in it.
        switch (fow_num) {
            case 1:
                returnSize = inn1_scrbd_obj.fow_list_1.size();
                break;
            case 2:
                returnSize = inn1_scrbd_obj.fow_list_2.size();
                break;
            case 3:
                returnSize = inn1_scrbd_obj.fow_list_3.size();
                break;
            case 4:
                returnSize = inn1_scrbd_obj.fow_list_4.size();
                break;
        }

        return returnSize;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on each call, with a null parent.
        View singleRowView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_fow, null);

        // These fields are shared across rows and point at the current row only until the next
        // getView call.
        fow_name = (TextView) singleRowView.findViewById(R.id.fow_name);
        fow_scores = (TextView) singleRowView.findViewById(R.id.fow_score);
        fow_overs = (TextView) singleRowView.findViewById(R.id.fow_overs);

        setData(position);
        return singleRowView;
    }

    private void setData(int position) {

        // position is below the size getCount read from the same list; a list that shrinks between
        // the calls makes get throw IndexOutOfBoundsException.
        switch (fow_num) {
            case 1:
                fow_name.setText(inn1_scrbd_obj.fow_list_1.get(position).batesmanName);
                // The score cell joins wicket and run with a dash; for example wicket 3 and run 45
                // show as 3-45.
                fow_scores.setText(inn1_scrbd_obj.fow_list_1.get(position).wicket + "-" + inn1_scrbd_obj.fow_list_1.get(position).run);
                fow_overs.setText(inn1_scrbd_obj.fow_list_1.get(position).over);
                break;

            case 2:
                fow_name.setText(inn1_scrbd_obj.fow_list_2.get(position).batesmanName);
                fow_scores.setText(inn1_scrbd_obj.fow_list_2.get(position).wicket + "-" + inn1_scrbd_obj.fow_list_2.get(position).run);
                fow_overs.setText(inn1_scrbd_obj.fow_list_2.get(position).over);
                break;

            case 3:
                fow_name.setText(inn1_scrbd_obj.fow_list_3.get(position).batesmanName);
                fow_scores.setText(inn1_scrbd_obj.fow_list_3.get(position).wicket + "-" + inn1_scrbd_obj.fow_list_3.get(position).run);
                fow_overs.setText(inn1_scrbd_obj.fow_list_3.get(position).over);
                break;

            case 4:
                fow_name.setText(inn1_scrbd_obj.fow_list_4.get(position).batesmanName);
                fow_scores.setText(inn1_scrbd_obj.fow_list_4.get(position).wicket + "-" + inn1_scrbd_obj.fow_list_4.get(position).run);
                fow_overs.setText(inn1_scrbd_obj.fow_list_4.get(position).over);
                break;
        }
    }
}
