/*
 * Implements the Tag Manager Logger on top of android.util.Log with the tag GoogleTagManager. It
 * drops any message below the level set through setLogLevel, which starts at WARNING.
 */
package unnamed;

import android.util.Log;

import com.google.tagmanager.Logger;

/**
 * Writes to android.util.Log every message at or above its level, WARNING unless set.
 */
class DefaultLogger implements Logger {
    private static final String LOG_TAG = "GoogleTagManager";
    private Logger.LogLevel logLevel = Logger.LogLevel.WARNING;

    @Override public void e(String message) {
        if (isLogged(Logger.LogLevel.ERROR)) Log.e(LOG_TAG, message);
    }

    @Override public void e(String message, Throwable throwable) {
        if (isLogged(Logger.LogLevel.ERROR)) Log.e(LOG_TAG, message, throwable);
    }

    @Override public void w(String message) {
        if (isLogged(Logger.LogLevel.WARNING)) Log.w(LOG_TAG, message);
    }

    @Override public void w(String message, Throwable throwable) {
        if (isLogged(Logger.LogLevel.WARNING)) Log.w(LOG_TAG, message, throwable);
    }

    @Override public void i(String message) {
        if (isLogged(Logger.LogLevel.INFO)) Log.i(LOG_TAG, message);
    }

    @Override public void i(String message, Throwable throwable) {
        if (isLogged(Logger.LogLevel.INFO)) Log.i(LOG_TAG, message, throwable);
    }

    @Override public void d(String message) {
        if (isLogged(Logger.LogLevel.DEBUG)) Log.d(LOG_TAG, message);
    }

    @Override public void d(String message, Throwable throwable) {
        if (isLogged(Logger.LogLevel.DEBUG)) Log.d(LOG_TAG, message, throwable);
    }

    @Override public void v(String message) {
        if (isLogged(Logger.LogLevel.VERBOSE)) Log.v(LOG_TAG, message);
    }

    @Override public void v(String message, Throwable throwable) {
        if (isLogged(Logger.LogLevel.VERBOSE)) Log.v(LOG_TAG, message, throwable);
    }

    @Override public Logger.LogLevel getLogLevel() {
        return logLevel;
    }

    @Override public void setLogLevel(Logger.LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    private boolean isLogged(Logger.LogLevel level) {
        // Compares enum positions, so it relies on LogLevel listing levels from least to most
        // severe. In that order, the default WARNING lets e and w through and drops i, d and v.
        return level.ordinal() >= logLevel.ordinal();
    }
}
