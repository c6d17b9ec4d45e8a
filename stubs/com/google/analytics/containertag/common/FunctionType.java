// Stand-in for the container tag's function names that the unnamed package's macros use.
package com.google.analytics.containertag.common;

public enum FunctionType {
    OS_VERSION, MOBILE_ADWORDS_UNIQUE_ID
}
