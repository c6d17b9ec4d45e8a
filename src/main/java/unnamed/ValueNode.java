package unnamed;

/**
 * A node of a mapped value; every navigation gives another node.
 */
public interface ValueNode {
    ValueNode getChild(int key);

    ValueNode getSlice(int range);

    ValueNode getRange(int range);

    ValueNode getIndex(int index);

    /**
     * The one member that leaves the node chain, giving a rule factory.
     */
    RuleFactory getRuleFactory();
}
