/*
 * Maps every value, including null, to a new empty DefaultValueNode.
 */
package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem;

class DefaultValueMapper implements ValueMapper {

  @Override public ValueNode map(TypeSystem.Value value) {
    return new DefaultValueNode();
  }
}
