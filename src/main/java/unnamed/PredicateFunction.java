/*
 * Base for boolean functions of two operands: evaluate looks up arg0 and arg1 in the parameter
 * map. If either is absent it returns a false value. Otherwise it wraps the subclass's boolean
 * result with TypeUtils.toValue.
 */
package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem;

import java.util.Map;

/**
 * A function of two operands, arg0 and arg1, that gives a boolean value.
 */
abstract class PredicateFunction extends FunctionImplementation {
    static final String ARG0 = "arg0";
    static final String ARG1 = "arg1";

    public PredicateFunction(String functionId) {
        super(functionId);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    /**
     * A missing operand gives false.
     */
    @Override
    public TypeSystem.Value evaluate(Map<String, TypeSystem.Value> parameters) {
        TypeSystem.Value value0 = parameters.get(ARG0);
        TypeSystem.Value value1 = parameters.get(ARG1);
        // Only absent keys stop evaluation here, so the abstract evaluate is reached only with
        // both operands non-null.
        if (value0 == null || value1 == null) {
            return TypeUtils.toValue(false);
        }
        return TypeUtils.toValue(evaluate(value0, value1, parameters));
    }

    protected abstract boolean evaluate(
        TypeSystem.Value value0, TypeSystem.Value value1, Map<String, TypeSystem.Value> map);
}
