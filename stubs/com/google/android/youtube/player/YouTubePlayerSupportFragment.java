// Stand-in for the YouTube player (the YouTube app's player service is not part of this project):
// it starts at once with a player of its own, which shows the id of the video it is given.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private YouTubePlayer.OnInitializedListener listener;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER);
        // Success is reported inside onCreateView, and only if initialize ran before the view was
        // created.
        if (listener != null) {
            listener.onInitializationSuccess(this, new YouTubePlayer() {
                @Override
                public void cueVideo(String videoId) {
                    textView.setText("YouTube video " + videoId);
                }
            }, savedInstanceState != null);
        }
        return textView;
    }
}
