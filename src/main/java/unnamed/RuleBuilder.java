package unnamed;

/**
 * Builds resolved rules; the noop builder builds none.
 */
public interface RuleBuilder {
}
