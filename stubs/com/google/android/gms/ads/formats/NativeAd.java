// Stand-in for the AdMob ad service: a native ad, the assets its two formats share, and the image
// type of its assets. An asset the ad does not have is null; an ad that a test gives overrides the
// assets it has.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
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

    public List<Image> getImages() {
        return null;
    }
}
