/*
 * Every lookup returns a new DefaultValueNode whatever its argument, so chains of getChild,
 * getSlice, getRange and getIndex never end or fail. getRuleFactory gives a DefaultRuleFactory.
 */
package unnamed;

class DefaultValueNode implements ValueNode {

  @Override public ValueNode getChild(int key) {
    return new DefaultValueNode();
  }

  @Override public ValueNode getSlice(int range) {
    return new DefaultValueNode();
  }

  @Override public ValueNode getRange(int range) {
    return new DefaultValueNode();
  }

  @Override public ValueNode getIndex(int index) {
    return new DefaultValueNode();
  }
  @Override public RuleFactory getRuleFactory() {
    return new DefaultRuleFactory();
  }
}
