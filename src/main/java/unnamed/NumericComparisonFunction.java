/*
 * A base for predicates that compare two values as numbers. Both operands go through
 * TypeUtils.toNumber, and a subclass's compareNumbers decides the result only when neither
 * conversion gave the default number.
 */
package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem;
import com.google.tagmanager.TypedNumber;

import java.util.Map;

abstract class NumericComparisonFunction extends PredicateFunction {
  public NumericComparisonFunction(String functionId) {
    super(functionId);
  }

  @Override
  protected boolean evaluate(
      TypeSystem.Value value0, TypeSystem.Value value1, Map<String, TypeSystem.Value> map) {
    TypedNumber number0 = TypeUtils.toNumber(value0);
    TypedNumber number1 = TypeUtils.toNumber(value1);
    // The test is by identity against the shared default number instance. If either operand
    // matches it, the predicate is false and compareNumbers is never called.
    if (number0 == TypeUtils.getDefaultNumber() || number1 == TypeUtils.getDefaultNumber()) {
      return false;
    }
    return compareNumbers(number0, number1, map);
  }

  /**
   * Compares two numbers that are not the default number.
   */
  protected abstract boolean compareNumbers(
      TypedNumber number0, TypedNumber number1, Map<String, TypeSystem.Value> parameters);
}
