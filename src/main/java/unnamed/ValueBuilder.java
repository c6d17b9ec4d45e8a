package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem;

/**
 * Takes a value and makes mappers over it.
 */
public interface ValueBuilder {
    /**
     * The value that mappers from this builder work over.
     */
    void setValue(TypeSystem.Value value);

    ValueMapper createValueMapper(String cpi);
}
