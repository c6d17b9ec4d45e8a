/*
 * Shows a song title and a spinner of carriers taken from the fragment arguments, keeps the
 * carrier the spinner last reported, and on Activate hands an SMS draft with that carrier's code
 * to the messaging app, logs an analytics event and closes. The static entity must be set through
 * initCallertuneDialogFragment before the view is built, because every layout and view id comes
 * from it.
 */
package com.brabelor.automation.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.brabelor.automation.entities.classes.CallerTuneEnt;
import com.brabelor.automation.entities.network.CallerTuneCls;
import com.brabelor.automation.helpers.analytics.AnalyticsHelper;
import com.brabelor.automation.utils.AppConstants;

import java.util.ArrayList;

/**
 * Offers a song as caller tune: the user picks a carrier, and Activate opens an SMS to the
 * carrier's number with its code.
 */
public class CallertuneDialogFragment extends DialogFragment {
    /**
     * Static, so it outlives any one dialog and is shared by all of them; null until the init
     * method runs.
     */
    public static CallerTuneEnt callerTuneEnt;
    /**
     * Written only by the spinner listener; Activate reads it.
     */
    private CallerTuneCls selected;

    public static void initCallertuneDialogFragment(CallerTuneEnt entity) {
        callerTuneEnt = entity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(callerTuneEnt.res_layout_callertune, container, false);
        final String strSongTitle = getArguments().getString("song_title");
        final ArrayList<CallerTuneCls> alCarriers = getArguments().getParcelableArrayList(AppConstants.CALLER_TUNE);
        ((TextView) v.findViewById(callerTuneEnt.res_id_txtvwSongTitle)).setText(strSongTitle);
        final TextView tvCarrier = (TextView) v.findViewById(callerTuneEnt.res_id_txtvwCarrier);
        // Built in the same order as alCarriers, so a spinner position indexes the carrier list
        // directly, e.g. position 2 is alCarriers.get(2).
        ArrayList<String> alNames = new ArrayList<>();
        for (CallerTuneCls carrier : alCarriers) {
            alNames.add(carrier.getStrNP_Name());
        }
        Spinner spinner = (Spinner) v.findViewById(callerTuneEnt.res_id_spinner);
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), callerTuneEnt.res_layout_popup_list_item, callerTuneEnt.res_id_txtvwCarrierItem, alNames));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected = alCarriers.get(position);
                tvCarrier.setText("Send " + selected.getStrSmsCode() + " to " + selected.getStrSmsNo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        v.findViewById(callerTuneEnt.res_id_btnActivate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with an smsto: URI opens a draft to the carrier number with the
                // code as its body; the user still sends it.
                Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + selected.getStrSmsNo()));
                sms.putExtra("sms_body", selected.getStrSmsCode());
                startActivity(sms);
                // The action carries the carrier name and the label the song title, with no
                // numeric value.
                AnalyticsHelper.getInstance(getActivity()).TrackEvent("Caller Tune", "Activate : " + selected.getStrNP_Name(), strSongTitle, null);
                dismiss();
            }
        });
        return v;
    }
}
