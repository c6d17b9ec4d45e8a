/*
 * Backs FileStore with HttpURLConnection. open keeps its connection in a field so that close can
 * disconnect it after the caller has read the stream. write opens, uses and disconnects its own
 * connection within the call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A FileStore over HTTP: open reads a URL's content, write POSTs bytes to it, close disconnects.
 */
class FroyoFileStore implements FileStore {
    private HttpURLConnection connection;

    @Override
    public InputStream open(String path) throws IOException {
        connection = connect(path);
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            throw new IOException("Bad response: " + status);
        }
        return connection.getInputStream();
    }

    @Override
    public void write(String path, byte[] data) throws IOException {
        HttpURLConnection post = connect(path);
        try {
            post.setDoOutput(true);
            post.setRequestMethod("POST");
            OutputStream out = post.getOutputStream();
            out.write(data);
            // Closing the stream finishes the request body before the status is read.
            out.close();
            int status = post.getResponseCode();
            // Any 2xx status counts as success here, whereas open accepts only 200.
            if (status < 200 || status >= 300) {
                throw new IOException("Bad response: " + status);
            }
        } finally {
            post.disconnect();
        }
    }

    @Override
    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    private HttpURLConnection connect(String path) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setReadTimeout(READ_TIMEOUT_MS);
        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        return conn;
    }
}
