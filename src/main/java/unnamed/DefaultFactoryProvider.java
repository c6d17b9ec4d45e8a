/*
 * An environment factory that returns a new no-op value builder and rule set on each call.
 */
package unnamed;

class DefaultFactoryProvider implements EnvironmentFactory {
  @Override
  public ValueBuilder createValueBuilder() {
    return new DefaultValueBuilder();
  }

  @Override
  public RuleSet createRuleSet() {
    return new DefaultRuleSet();
  }
}
