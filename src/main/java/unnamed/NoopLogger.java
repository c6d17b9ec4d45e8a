/*
 * A logger that drops every message at every level and reports LogLevel.NONE. setLogLevel is
 * ignored, so the level stays NONE. LogFacade installs this logger when setLogger gets null, and
 * its getLogger returns null while it is installed.
 */
package unnamed;

import com.google.tagmanager.Logger;

class NoopLogger implements Logger {
  @Override public void e(String key) {
  }

  @Override public void e(String key, Throwable throwable) {
  }

  @Override public void w(String key) {
  }

  @Override public void w(String key, Throwable throwable) {
  }

  @Override public void i(String key) {
  }

  @Override public void i(String key, Throwable throwable) {
  }

  @Override public void d(String key) {
  }

  @Override public void d(String key, Throwable throwable) {
  }

  @Override public void v(String key) {
  }

  @Override public void v(String key, Throwable throwable) {
  }

  @Override public Logger.LogLevel getLogLevel() {
    return Logger.LogLevel.NONE;
  }

  @Override public void setLogLevel(Logger.LogLevel logLevel) {
  }
}
