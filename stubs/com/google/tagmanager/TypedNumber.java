// Stand-in for Tag Manager's number type: a comparable number.
package com.google.tagmanager;

/**
 * Wraps only a double, whereas Tag Manager's TypedNumber can also hold an int64.
 */
public class TypedNumber extends Number implements Comparable<TypedNumber> {
    private final double value;

    private TypedNumber(double value) {
        this.value = value;
    }

    public static TypedNumber numberWithDouble(Double value) {
        return new TypedNumber(value);
    }

    @Override
    public int compareTo(TypedNumber other) {
        return Double.compare(value, other.value);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }

    @Override
    public float floatValue() {
        return (float) value;
    }

    @Override
    public double doubleValue() {
        return value;
    }
}
