// Stand-in for the AdMob ad service: a native content ad. An asset the ad does not have is null;
// an ad that a test gives overrides the assets it has.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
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

    public List<NativeAd.Image> getImages() {
        return null;
    }

    public NativeAd.Image getLogo() {
        return null;
    }

    public CharSequence getAdvertiser() {
        return null;
    }
}
