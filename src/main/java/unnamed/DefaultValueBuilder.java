/*
 * A value builder that ignores set values and returns a fresh DefaultValueMapper for any cpi
 * argument.
 */
package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem;

public class DefaultValueBuilder implements ValueBuilder {
  @Override public void setValue(TypeSystem.Value value) {}
  @Override public ValueMapper createValueMapper(String cpi) {
    return new DefaultValueMapper();
  }
}
