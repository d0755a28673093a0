/*
 * Backs a grid with a list of SesModel entries. Count, item and id all come straight from list
 * positions, and each cell is a TextView inflated from grid_item or reused when the grid passes
 * one back.
 */
package com.soldenex.eric.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldenex.eric.R;
import com.soldenex.eric.models.SesModel;

import java.util.ArrayList;

/**
 * One cell per sound, in list order, showing its button text.
 */
public class GridviewAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The caller's list is stored as is, so later changes to it reach the grid once the adapter is
     * notified.
     */
    private final ArrayList<SesModel> sesModelArrayList;

    public GridviewAdapter(Activity activity, ArrayList<SesModel> sesModelArrayList) {
        this.activity = activity;
        this.sesModelArrayList = sesModelArrayList;
    }

    @Override
    public int getCount() {
        return sesModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return sesModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the entry only while the list order stays
        // fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on grid_item's root being a TextView; a recycled view handed back by the
        // grid came from this adapter.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            // Passing the parent with attachToRoot false applies the grid's layout params while
            // leaving the grid to attach the cell.
            cell = (TextView) activity.getLayoutInflater().inflate(R.layout.grid_item, parent, false);
        }
        cell.setText(sesModelArrayList.get(position).getButtonText());
        return cell;
    }
}
