package unnamed;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.tagmanager.Logger;

/**
 * Facades to logging methods for a mockable way of calling the logger.
 *
 */
final public class LogFacade {

    /**
     * Package-visible so tests can swap the logger directly.
     */
    @VisibleForTesting
    static Logger logger = new DefaultLogger();

    // Static class, doesn't take constructor arguments
    LogFacade() {}

    /**
     * Null installs a NoopLogger, so the logging methods never see a null logger.
     */
    public static void setLogger(Logger logger) {
        if (logger == null) {
            LogFacade.logger = new NoopLogger();
        } else {
            LogFacade.logger = logger;
        }
    }

    /**
     * Returns null when logging is off through a NoopLogger, so callers cannot tell that apart
     * from a null setLogger call.
     */
    public static Logger getLogger() {
        return logger.getClass() == NoopLogger.class ? null : logger;
    }

    /**
     * Passes the message to the logger at error level.
     *
     * @param message Message to log.
     */
    public static void error(String message) {
        logger.e(message);
    }

    /**
     * Passes the message to the logger at error level.
     *
     * @param message Message to log.
     * @param thrown  Throwable to log.
     */
    public static void error(String message, Throwable thrown) {
        logger.e(message, thrown);
    }

    /**
     * Passes the message to the logger at warning level.
     *
     * @param message Message to log.
     */
    public static void warn(String message) {
        logger.w(message);
    }

    /**
     * Passes the message to the logger at warning level.
     *
     * @param message Message to log.
     * @param thrown  Throwable to log.
     */
    public static void warn(String message, Throwable thrown) {
        logger.w(message, thrown);
    }

    /**
     * Passes the message to the logger at info level.
     *
     * @param message Message to log.
     */
    public static void info(String message) {
        logger.i(message);
    }

    /**
     * Passes the message to the logger at info level.
     *
     * @param message Message to log.
     * @param thrown  Throwable to log.
     */
    public static void info(String message, Throwable thrown) {
        logger.i(message, thrown);
    }

    /**
     * Passes the message to the logger at debug level.
     *
     * @param message Message to log.
     */
    public static void debug(String message) {
        logger.d(message);
    }

    /**
     * Passes the message to the logger at debug level.
     *
     * @param message Message to log.
     * @param thrown  Throwable to log.
     */
    public static void debug(String message, Throwable thrown) {
        logger.d(message, thrown);
    }

    /**
     * Passes the message to the logger at verbose level.
     *
     * @param message Message to log.
     */
    public static void verbose(String message) {
        logger.v(message);
    }

    /**
     * Passes the message to the logger at verbose level.
     *
     * @param message Message to log.
     * @param thrown  Throwable to log.
     */
    public static void verbose(String message, Throwable thrown) {
        logger.v(message, thrown);
    }

    /**
     * A NoopLogger reports NONE here.
     */
    public static Logger.LogLevel getLogLevel() {
        return logger.getLogLevel();
    }

}
