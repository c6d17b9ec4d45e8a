package unnamed;

/**
 * This factory provides noop implementations of the value builder and rule set.
 *
 */
class DefaultRuleFactory implements RuleFactory {

  @Override
  public ValueBuilder getValueFactory() {
    return new DefaultValueBuilder();
  }

  @Override
  public RuleSet getRuleSetFactory() {
    return new DefaultRuleSet();
  }
}
