package unnamed;

import com.google.tagmanager.ResourceUtil;

import java.util.Set;

/**
 * Collects rules and makes builders for them.
 */
public interface RuleSet {
    /**
     * A Set, so calls that are equal to one another arrive once.
     */
    void addRules(Set<ResourceUtil.ExpandedFunctionCall> functionCalls);

    RuleBuilder createRuleBuilder();
}
