// Stand-in for Tag Manager's resource types: only the expanded function call that rule sets take.
package com.google.tagmanager;

public class ResourceUtil {
    /**
     * Empty here; Tag Manager's holds the call's properties.
     */
    public static class ExpandedFunctionCall {
    }
}
