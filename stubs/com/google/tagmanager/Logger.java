// Stand-in for the Tag Manager logger interface that unnamed.LogFacade and its loggers use.
package com.google.tagmanager;

public interface Logger {
    enum LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, NONE }

    void e(String message);

    void e(String message, Throwable throwable);

    void w(String message);

    void w(String message, Throwable throwable);

    void i(String message);

    void i(String message, Throwable throwable);

    void d(String message);

    void d(String message, Throwable throwable);

    void v(String message);

    void v(String message, Throwable throwable);

    LogLevel getLogLevel();

    void setLogLevel(LogLevel logLevel);
}
