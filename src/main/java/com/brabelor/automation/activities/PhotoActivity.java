/*
 * Shows wallpaper images in a swipeable pager and sets the shown image as the device wallpaper.
 * Every layout id and the title come from entityPhoto, so initPhotoView must run before this
 * screen starts. Picasso loads each page's image by URL. The button passes the current page's URL
 * to a background task, which streams the image into WallpaperManager and reports the outcome in a
 * toast. A banner ad is added when banners are turned on.
 */
package com.brabelor.automation.activities;

import android.app.WallpaperManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabelor.automation.entities.classes.EntityPhoto;
import com.brabelor.automation.entities.network.WallpapersCls;
import com.brabelor.automation.utils.AppConstants;
import com.brabelor.automation.utils.Utilities;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Pages through the WALLPAPER_LIST extra from POSITION; the button sets the shown one as the
 * phone's wallpaper.
 */
public class PhotoActivity extends AppCompatActivity {
	/**
	 * onCreate reads every id from this static entity, so it has to be set before the activity
	 * starts.
	 */
	public static EntityPhoto entityPhoto;
	private ArrayList<WallpapersCls> alWallpapers;
	private ViewPager viewPager;
	private Utilities mUtilities;

	public static void initPhotoView(EntityPhoto entity) {
		entityPhoto = entity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(entityPhoto.activity_photo_viewer);
		mUtilities = new Utilities(this);
		Toolbar toolbar = (Toolbar) findViewById(entityPhoto.photo_tb_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(entityPhoto.strPhotoTitle);
		// The wallpaper list arrives in the intent as parcelables, and the pages are its entries
		// in order.
		alWallpapers = getIntent().getParcelableArrayListExtra(AppConstants.WALLPAPER_LIST);
		viewPager = (ViewPager) findViewById(entityPhoto.photo_vp_pager);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return alWallpapers.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page is keyed by its own root view, which instantiateItem returns.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View item = LayoutInflater.from(PhotoActivity.this).inflate(entityPhoto.item_photo_pager, container, false);
				ImageView ivPhoto = (ImageView) item.findViewById(entityPhoto.photo_iv_thumb);
				// The placeholder is the image view's own drawable from the layout, shown until
				// Picasso's load finishes.
				Picasso.with(PhotoActivity.this).load(alWallpapers.get(position).getStrLink()).placeholder(ivPhoto.getDrawable()).into(ivPhoto);
				container.addView(item);
				return item;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes a page the pager no longer keeps, undoing the addView in
				// instantiateItem.
				container.removeView((View) object);
			}
		});
		// The pager opens at the tapped wallpaper, or at the first one when no POSITION is sent.
		viewPager.setCurrentItem(getIntent().getIntExtra(AppConstants.POSITION, 0));
		findViewById(entityPhoto.photo_iv_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the page shown when the button is tapped; the task receives only that
				// page's URL.
				new SetWallpaperTask().execute(alWallpapers.get(viewPager.getCurrentItem()).getStrLink());
			}
		});
		if (AppConstants.bAdMobBannerActive) {
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AppConstants.ADMOB_BANNER_AD_UNIT_ID);
			((LinearLayout) findViewById(entityPhoto.photo_ll_ads)).addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * The download runs on a background thread because network I/O is not allowed on the main
	 * thread. onPostExecute then shows the toast back on the main thread.
	 */
	private class SetWallpaperTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(String... urls) {
			try {
				// The image is streamed straight into WallpaperManager without saving a file, and
				// the stream is closed even when setStream throws.
				InputStream in = new URL(urls[0]).openStream();
				try {
					WallpaperManager.getInstance(PhotoActivity.this).setStream(in);
				} finally {
					in.close();
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean bDone) {
			mUtilities.showToast(bDone ? "Wallpaper set successfully" : AppConstants.ServerErrorMessage);
		}
	}
}
