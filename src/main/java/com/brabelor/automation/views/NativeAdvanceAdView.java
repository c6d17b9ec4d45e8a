package com.brabelor.automation.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brabelor.automation.entities.classes.EntityNativeAdvanceList;
import com.brabelor.automation.utils.AppConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * Loads a native ad into a list row's frame. The loader shows while the request runs; when no ad
 * comes, the row's ad part is hidden.
 */
public class NativeAdvanceAdView {
    public static EntityNativeAdvanceList entityNativeAdvanceList;
    /**
     * Ad row positions of the paged lists; their adapters clear it when they build a new list.
     */
    public static ArrayList<Integer> alPos = new ArrayList<>();
    private final Context context;
    private final ProgressBar pbLoader;
    private final FrameLayout flAdPlaceholder;
    private final RelativeLayout rlNativeView;

    public NativeAdvanceAdView(Context context, ProgressBar pbLoader, FrameLayout flAdPlaceholder, RelativeLayout rlNativeView) {
        this.context = context;
        this.pbLoader = pbLoader;
        this.flAdPlaceholder = flAdPlaceholder;
        this.rlNativeView = rlNativeView;
    }

    public static void initNativeListView(EntityNativeAdvanceList entity) {
        entityNativeAdvanceList = entity;
    }

    public void loadAd(String strKey) {
        pbLoader.setVisibility(View.VISIBLE);
        AdLoader adLoader = new AdLoader.Builder(context, AppConstants.ADMOB_NATIVE_LIST_AD_UNIT_ID)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        pbLoader.setVisibility(View.GONE);
                        flAdPlaceholder.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        pbLoader.setVisibility(View.GONE);
                        rlNativeView.setVisibility(View.GONE);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
