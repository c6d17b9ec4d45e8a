/*
 * Each call returns a new DefaultRuleFactory or DefaultFactoryProvider, and reset does nothing
 * because no state is kept.
 */
package unnamed;

/**
 * Noop implementation of the container factory.
 *
 */
class DefaultContainerFactory implements ContainerFactory {

  @Override
  public RuleFactory getRuleFactory() {
    return new DefaultRuleFactory();
  }

  @Override
  public EnvironmentFactory getEnvironmentFactory() {
    return new DefaultFactoryProvider();
  }

  @Override
  public void reset() {}

}
