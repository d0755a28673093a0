/*
 * Shows the sound catalogue as a grid that plays a sound on tap and offers to set it as a system
 * tone on long press. onCreateView copies the entries of Global.sesModelArrayList into a new list,
 * hands that list to GridviewAdapter and attaches both listeners. Each tap first calls
 * TheApp.silence and then records its new player in Global.players, so playback state is shared
 * with TheApp. The list, adapter and activity fields are static, so every instance of this
 * fragment shares them.
 */
package com.soldenex.eric.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.soldenex.eric.R;
import com.soldenex.eric.adapters.GridviewAdapter;
import com.soldenex.eric.models.SesModel;
import com.soldenex.eric.tools.Global;
import com.soldenex.eric.tools.TheApp;

import java.util.ArrayList;

public class genel1 extends Fragment {
    private View rootView;
    private GridView gridView;
    /**
     * Replaced by a new list each time a view is created, and the click listeners read positions
     * from whichever list was built last.
     */
    private static ArrayList<SesModel> sesModelArrayList;
    private static GridviewAdapter mAdapter;
    private FragmentActivity    myContext;
    static Activity activity;
    /**
     * Copies the text and raw id of each Global entry into a new SesModel with show set to true.
     * With the 31 entries TheApp adds at start, the grid gets 31 cells. The local list must
     * already exist, which is why onCreateView creates it first.
     */
    private static void hazirla() {
        for (int i = 0; i <  Global.sesModelArrayList.size(); i++) {
            listeyeEkle(Global.sesModelArrayList.get(i).getButtonText(), Global.sesModelArrayList.get(i).getRawId());

        }
    }
    private static void listeyeEkle(String text, int rawId) {
        SesModel m = new SesModel();
        m.setButtonText(text);
        m.setRawId(rawId);
        m.setShow(true);
        sesModelArrayList.add(m);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        myContext=(FragmentActivity) activity;
        super.onAttach(activity);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)  {
        rootView = inflater.inflate(R.layout.fragment_genel, container, false);

        activity = getActivity();

        sesModelArrayList = new ArrayList<>();
        hazirla();

        mAdapter = new GridviewAdapter( activity, sesModelArrayList);

        gridView = rootView.findViewById(R.id.gridView1);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stops and releases the earlier players first, so a tap cuts off any sound still
                // playing instead of layering a second one over it.
                TheApp.silence();
                MediaPlayer player = MediaPlayer.create(activity, sesModelArrayList.get(position).getRawId());
                // Kept in the shared list so the next silence call can stop and release this
                // player.
                Global.players.add(player);
                player.start();
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final SesModel m = sesModelArrayList.get(position);
                new AlertDialog.Builder(activity).setItems(R.array.ayarla, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TheApp app = (TheApp) activity.getApplication();
                        // Row 0 of the dialog sets the ringtone, row 1 the alarm, and any other
                        // row the notification sound, so this order must match the order of
                        // R.array.ayarla. The boolean results are not read.
                        if (which == 0) app.setAsRingtone(m.getRawId(), m.getButtonText());
                        else if (which == 1) app.setAsAlarm(m.getRawId(), m.getButtonText());
                        else app.setAsNotification(m.getRawId(), m.getButtonText());
                    }
                }).show();
                // Returning true consumes the long press, so the tap listener does not also play
                // the sound.
                return true;
            }
        });


        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentPagerItem.getPosition(getArguments());
    }
}
