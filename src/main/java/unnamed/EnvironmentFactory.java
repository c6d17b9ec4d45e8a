package unnamed;

/**
 * Makes the value builders and rule sets of a container's environment.
 */
public interface EnvironmentFactory {
    ValueBuilder createValueBuilder();

    RuleSet createRuleSet();
}
