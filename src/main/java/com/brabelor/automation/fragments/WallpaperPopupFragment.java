/*
 * Builds a pager over DataContainer's wallpaper list, starts at the saved index, and posts
 * swipeRunnable, which steps one page, saves the new index and posts itself again, so the rotation
 * runs until onDestroyView removes every pending callback. Pages are inflated only when the pager
 * asks for them, and their thumbnails load through Picasso. Closing records that the question was
 * asked, may show it, and dismisses; initFragment must set the static entity before the view is
 * built.
 */
package com.brabelor.automation.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brabelor.automation.entities.classes.WallpaperPopupEnt;
import com.brabelor.automation.entities.network.WallpapersCls;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.Utilities;
import com.brabelor.code.parser.DataContainer;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the wallpapers in a popup that moves on every WALLPAPER_POPUP_PAGE_SWIPE_TIME seconds,
 * carrying on from the index kept under WALLPAPER_POPUP_INDEX. The first close asks once whether
 * it should show again.
 */
public class WallpaperPopupFragment extends DialogFragment {
    public static final String TAG = "WallpaperPopupFragment";
    public static WallpaperPopupEnt wallpaperPopupEnt;
    private final Handler handler = new Handler();
    private ViewPager vpWallpaper;
    private ArrayList<WallpapersCls> alWallpapers;
    private Utilities mUtilities;

    public static void initFragment(WallpaperPopupEnt entity) {
        wallpaperPopupEnt = entity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(wallpaperPopupEnt.res_layout_wallpaper_popup_screen, container, false);
        mUtilities = new Utilities(getActivity());
        alWallpapers = DataContainer.getAlWallpaperLib();
        vpWallpaper = (ViewPager) v.findViewById(wallpaperPopupEnt.res_id_vp_wallpaper);
        vpWallpaper.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return alWallpapers.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View item = LayoutInflater.from(getActivity()).inflate(wallpaperPopupEnt.res_layout_wallpaper_popup_pager_item, container, false);
                Picasso.with(getActivity()).load(alWallpapers.get(position).getStrThumb()).placeholder(wallpaperPopupEnt.res_drawable_app_icon)
                        .into((ImageView) item.findViewById(wallpaperPopupEnt.res_id_iv_wallpaper_item));
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Resumes where the last rotation stopped; the modulo keeps a stale index inside the
        // current list, e.g. saved 7 with 5 wallpapers opens page 2. The list must not be empty,
        // as its size is the divisor.
        vpWallpaper.setCurrentItem(mUtilities.getFromPreferencesInt(AppConstants.WALLPAPER_POPUP_INDEX, 0) % alWallpapers.size());
        // The delay is in seconds, turned to milliseconds; the long literal keeps the product in
        // long arithmetic.
        handler.postDelayed(swipeRunnable, AppConstants.WALLPAPER_POPUP_PAGE_SWIPE_TIME * 1000L);
        v.findViewById(wallpaperPopupEnt.res_id_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked();
            }
        });
        return v;
    }

    /**
     * A field initialised at construction, so it exists before onCreateView posts it.
     */
    private final Runnable swipeRunnable = new Runnable() {
        @Override
        public void run() {
            // Wraps from the last page to the first, e.g. page 4 of 5 gives (4 + 1) % 5 = 0.
            int iNext = (vpWallpaper.getCurrentItem() + 1) % alWallpapers.size();
            vpWallpaper.setCurrentItem(iNext);
            mUtilities.saveInPreferencesInt(AppConstants.WALLPAPER_POPUP_INDEX, iNext);
            handler.postDelayed(this, AppConstants.WALLPAPER_POPUP_PAGE_SWIPE_TIME * 1000L);
        }
    };

    private void onCloseClicked() {
        // The flag is set before the dialog is built, so the question is asked on the first close
        // only, whatever the answer.
        if (!mUtilities.getFromPreferencesBoolean(AppConstants.WALLPAPER_POPUP_DISABLE_DIALOG, false)) {
            mUtilities.saveInPreferencesBoolean(AppConstants.WALLPAPER_POPUP_DISABLE_DIALOG, true);
            final Utilities utilities = mUtilities;
            new AlertDialog.Builder(getActivity()).setMessage("Show the wallpapers popup again?")
                    .setPositiveButton("Yes", null)
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only No stores a value; Yes leaves the preferences as they are.
                            utilities.saveInPreferencesBoolean(AppConstants.WALLPAPER_POPUP_DISABLED, true);
                        }
                    }).show();
        }
        // Runs straight away; the question is a dialog on the activity, not part of this fragment,
        // so it stays up after the dismiss.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Drops the pending swipe so it never touches the pager after its view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
