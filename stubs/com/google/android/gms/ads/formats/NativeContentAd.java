// Stand-in for the AdMob ad service: a native content ad, with the assets of its own.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    public NativeAd.Image getLogo() {
        return null;
    }

    public CharSequence getAdvertiser() {
        return null;
    }
}
