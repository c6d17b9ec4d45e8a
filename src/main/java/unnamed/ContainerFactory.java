package unnamed;

/**
 * The factories of one container.
 */
public interface ContainerFactory {
    RuleFactory getRuleFactory();

    EnvironmentFactory getEnvironmentFactory();

    void reset();
}
