/*
 * A contract for opening and writing byte data by path and for closing the store. Both timeouts
 * are twenty seconds, given in milliseconds.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

interface FileStore {
   int READ_TIMEOUT_MS = 20000;
   int CONNECT_TIMEOUT_MS = 20000;

   InputStream open(String path) throws IOException;

   void write(String path, byte[] data) throws IOException;

   void close();
}
