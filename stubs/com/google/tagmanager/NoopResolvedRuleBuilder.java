// Stand-in for Tag Manager's rule builder that builds nothing.
package com.google.tagmanager;

import unnamed.RuleBuilder;

public class NoopResolvedRuleBuilder implements RuleBuilder {
}
