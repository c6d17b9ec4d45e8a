/*
 * A rule set that discards any added rules and returns a new NoopResolvedRuleBuilder from each
 * createRuleBuilder call.
 */
package unnamed;

import com.google.tagmanager.NoopResolvedRuleBuilder;
import com.google.tagmanager.ResourceUtil;

import java.util.Set;

class DefaultRuleSet implements RuleSet {

  @Override
  public void addRules(Set<ResourceUtil.ExpandedFunctionCall> functionCalls) { }

  @Override
  public RuleBuilder createRuleBuilder() {
    return new NoopResolvedRuleBuilder();
  }
}
