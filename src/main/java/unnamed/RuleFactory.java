package unnamed;

/**
 * Supplies a value builder and a rule set.
 *
 */
public interface RuleFactory {
    /**
     * Each call on the default implementations returns a new instance.
     */
    ValueBuilder getValueFactory();

    RuleSet getRuleSetFactory();
}
