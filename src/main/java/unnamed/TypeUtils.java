package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem;
import com.google.tagmanager.TypedNumber;

/**
 * Converts between plain objects, values and numbers; what cannot be converted gives the shared
 * default value or default number.
 */
class TypeUtils {
    /**
     * Shared by every null conversion. A change to it would show in all of them.
     */
    private static final TypeSystem.Value DEFAULT_VALUE = new TypeSystem.Value(null);
    private static final TypedNumber DEFAULT_NUMBER = TypedNumber.numberWithDouble(0.0);

    private TypeUtils() {
    }

    public static TypeSystem.Value getDefaultValue() {
        return DEFAULT_VALUE;
    }

    public static TypedNumber getDefaultNumber() {
        return DEFAULT_NUMBER;
    }

    public static TypeSystem.Value toValue(Object object) {
        return object == null ? DEFAULT_VALUE : new TypeSystem.Value(object);
    }

    /**
     * A number, or a string that parses as one, converts; anything else gives the default number.
     */
    public static TypedNumber toNumber(TypeSystem.Value value) {
        // A null value is treated like null data and gives the default number.
        Object data = value == null ? null : value.data;
        if (data instanceof Number) {
            // Every number becomes a double, so longs above 2^53 lose precision.
            return TypedNumber.numberWithDouble(((Number) data).doubleValue());
        }
        if (data instanceof String) {
            try {
                // Trimmed, so " 2.5 " parses as 2.5. "NaN" and "Infinity" also parse.
                return TypedNumber.numberWithDouble(Double.parseDouble(((String) data).trim()));
            } catch (NumberFormatException e) {
                return DEFAULT_NUMBER;
            }
        }
        return DEFAULT_NUMBER;
    }
}
