package unnamed;

/**
 * Pairs a value with a boolean flag.
 *
 */
public class ValueWithFlag<T> {
    private final T value;
    private final boolean flag;
    /**
     * Package-private: only code in this package creates pairs.
     */
    ValueWithFlag(T value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    /**
     * @return The value.
     */
    public T getValue() {
        return value;
    }

    /**
     * @return Whether or not this value has been enabled.
     */
    public boolean isEnabled() {
        return flag;
    }
}
