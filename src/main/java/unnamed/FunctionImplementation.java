package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem;

import java.util.Map;

/**
 * A macro function of a container: its name and how it evaluates its parameters.
 */
abstract class FunctionImplementation {
    private final String functionId;

    /**
     * The id is fixed here and returned unchanged by getFunctionId.
     */
    public FunctionImplementation(String functionId) {
        this.functionId = functionId;
    }

    public String getFunctionId() {
        return functionId;
    }

    /**
     * True when the result for the same parameters never changes.
     */
    public abstract boolean isCacheable();

    /**
     * Receives the parameters as a map from key to value and returns one result value.
     */
    public abstract TypeSystem.Value evaluate(Map<String, TypeSystem.Value> parameters);
}
