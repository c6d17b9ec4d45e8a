package com.brabelor.automation.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brabelor.automation.entities.classes.EntityNativeAdvanceList;
import com.brabelor.automation.entities.classes.PlayerEnt;
import com.brabelor.automation.utils.AppConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a native app-install or content ad into a frame, a list row's or the player's. The loader
 * shows while the request runs; a loaded ad is bound into its layout from the entity and placed in
 * the frame, and when no ad comes, the view given to hide (the row's ad part) is hidden.
 */
public class NativeAdvanceAdView {
    /**
     * Set through initNativeListView before loadAd(String) is used, because that overload binds
     * into these layouts.
     */
    public static EntityNativeAdvanceList entityNativeAdvanceList;
    /**
     * Ad row positions of the paged lists; their adapters clear it when they build a new list.
     */
    public static ArrayList<Integer> alPos = new ArrayList<>();
    private final Context context;
    private final ProgressBar pbLoader;
    private final FrameLayout flAdPlaceholder;
    private final View rlNativeView;

    /**
     * rlNativeView may be null. A failed load then only hides the loader.
     */
    public NativeAdvanceAdView(Context context, ProgressBar pbLoader, FrameLayout flAdPlaceholder, View rlNativeView) {
        this.context = context;
        this.pbLoader = pbLoader;
        this.flAdPlaceholder = flAdPlaceholder;
        this.rlNativeView = rlNativeView;
    }

    public static void initNativeListView(EntityNativeAdvanceList entity) {
        entityNativeAdvanceList = entity;
    }

    /**
     * A list row's ad, from the list ad unit into the list rows' layouts.
     */
    public void loadAd(String strKey) {
        // The list entity and the list ad unit are always used here.
        loadAd(entityNativeAdvanceList, AppConstants.ADMOB_NATIVE_LIST_AD_UNIT_ID);
    }

    public void loadAd(final EntityNativeAdvanceList entity, String strAdUnitId) {
        // The loader stays visible until an ad is placed or the request fails.
        pbLoader.setVisibility(View.VISIBLE);
        AdLoader adLoader = new AdLoader.Builder(context, strAdUnitId)
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        // The view is inflated without a parent because it is added to the
                        // placeholder later. The layout's root must be a NativeAppInstallAdView,
                        // or the cast throws.
                        NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(context).inflate(entity.layout_ad_app_install, null);
                        adView.setIconView(setImage(adView, entity.appinstall_app_icon, ad.getIcon()));
                        adView.setPriceView(setText(adView, entity.appinstall_price, ad.getPrice()));
                        adView.setStoreView(setText(adView, entity.appinstall_store, ad.getStore()));
                        RatingBar rbStars = (RatingBar) adView.findViewById(entity.appinstall_stars);
                        // An ad without a star rating shows 0 stars.
                        rbStars.setRating(ad.getStarRating() == null ? 0 : ad.getStarRating().floatValue());
                        adView.setStarRatingView(rbStars);
                        // Only the player's layout has the app-install ad's main image.
                        if (entity instanceof PlayerEnt.NativeAdvanceEnt) {
                            adView.setImageView(setImage(adView, ((PlayerEnt.NativeAdvanceEnt) entity).appinstall_image, firstImage(ad.getImages())));
                        }
                        showAd(adView, ad, entity.appinstall_headline, entity.appinstall_body, entity.appinstall_call_to_action);
                    }
                })
                .forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                    @Override
                    public void onContentAdLoaded(NativeContentAd ad) {
                        NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(context).inflate(entity.layout_ad_app_content, null);
                        // Only the first of the ad's images is shown.
                        adView.setImageView(setImage(adView, entity.appcontent_image, firstImage(ad.getImages())));
                        adView.setLogoView(setImage(adView, entity.contentad_logo, ad.getLogo()));
                        adView.setAdvertiserView(setText(adView, entity.contentad_advertiser, ad.getAdvertiser()));
                        showAd(adView, ad, entity.appcontent_headline, entity.appcontent_body, entity.appcontent_call_to_action);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // On failure the placeholder is left as it was, and only the loader and
                        // the given view are hidden.
                        pbLoader.setVisibility(View.GONE);
                        if (rlNativeView != null) {
                            rlNativeView.setVisibility(View.GONE);
                        }
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts the assets both formats have into their views, sets the ad on its view and places it.
     */
    private void showAd(NativeAdView adView, NativeAd ad, int headlineId, int bodyId, int callToActionId) {
        adView.setHeadlineView(setText(adView, headlineId, ad.getHeadline()));
        adView.setBodyView(setText(adView, bodyId, ad.getBody()));
        adView.setCallToActionView(setText(adView, callToActionId, ad.getCallToAction()));
        // The asset views are registered before setNativeAd, so the SDK finds them when it takes
        // over the ad's clicks and impressions.
        adView.setNativeAd(ad);
        pbLoader.setVisibility(View.GONE);
        // Clearing first keeps one ad in the frame when a reused row loads again.
        flAdPlaceholder.removeAllViews();
        flAdPlaceholder.addView(adView);
        flAdPlaceholder.setVisibility(View.VISIBLE);
    }

    private static View setText(View adView, int id, CharSequence text) {
        TextView textView = (TextView) adView.findViewById(id);
        textView.setText(text);
        return textView;
    }

    /**
     * An asset the ad does not have leaves the layout's placeholder art in place.
     */
    private static View setImage(View adView, int id, NativeAd.Image image) {
        ImageView imageView = (ImageView) adView.findViewById(id);
        if (image != null) {
            imageView.setImageDrawable(image.getDrawable());
        }
        return imageView;
    }

    /**
     * A missing or empty image list gives null, so setImage leaves the layout's placeholder.
     */
    private static NativeAd.Image firstImage(List<NativeAd.Image> images) {
        return images == null || images.isEmpty() ? null : images.get(0);
    }
}
