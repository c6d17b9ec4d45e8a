// Stand-in for the GCM push registrar (the push service is not part of this project).
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    private GCMRegistrar() {
    }

    /** Nothing is registered, so there is nothing to release. */
    public static void onDestroy(Context context) {
    }
}
