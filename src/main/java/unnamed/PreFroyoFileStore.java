package unnamed;

/**
 * The FileStore for SDKs below 8, whose HttpURLConnection breaks on reused connections, so
 * keep-alive is turned off first.
 */
class PreFroyoFileStore extends FroyoFileStore {
    PreFroyoFileStore() {
        // This property is JVM-wide, so keep-alive goes off for every connection in the process.
        System.setProperty("http.keepAlive", "false");
    }
}
