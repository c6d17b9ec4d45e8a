// Stand-in for the container tag's value type: a value holds a string, a number or nothing.
package com.google.analytics.midtier.proto.containertag;

public class TypeSystem {
    public static class Value {
        public final Object data;

        public Value(Object data) {
            this.data = data;
        }
    }
}
