// Stand-in for the AdMob ad service: a native app-install ad. An asset the ad does not have is
// null; an ad that a test gives overrides the assets it has.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public CharSequence getHeadline() {
        return null;
    }

    public CharSequence getBody() {
        return null;
    }

    public CharSequence getCallToAction() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public List<NativeAd.Image> getImages() {
        return null;
    }

    public CharSequence getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public CharSequence getStore() {
        return null;
    }
}
