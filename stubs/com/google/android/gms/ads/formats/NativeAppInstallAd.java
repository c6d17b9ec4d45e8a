// Stand-in for the AdMob ad service: a native app-install ad, with the assets of its own.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    public NativeAd.Image getIcon() {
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
