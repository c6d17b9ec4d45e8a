/*
 * Picks a store by API level: below FROYO it returns PreFroyoFileStore, otherwise FroyoFileStore.
 * getSdkVersion is separate so tests can fake the level.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.common.util.VisibleForTesting;

class FileStoreFactory {
    FileStoreFactory() {
    }

    public FileStore create() {
        return getSdkVersion() < Build.VERSION_CODES.FROYO ? new PreFroyoFileStore() : new FroyoFileStore();
    }

    @VisibleForTesting
    int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
