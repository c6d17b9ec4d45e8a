package com.brabelor.automation.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * The native ad of a single (non-paged) list row; it loads like NativeAdvanceAdView.
 */
public class NativeAdvanceSingleList extends NativeAdvanceAdView {
    /**
     * Ad row positions of the single lists; their adapters clear it when they build a new list.
     */
    public static ArrayList<Integer> alPosition = new ArrayList<>();

    /**
     * Passes the loader, placeholder and native view straight to NativeAdvanceAdView; this class
     * adds only the shared alPosition list.
     */
    public NativeAdvanceSingleList(Context context, ProgressBar pbLoader, FrameLayout flAdPlaceholder, RelativeLayout rlNativeView) {
        super(context, pbLoader, flAdPlaceholder, rlNativeView);
    }
}
