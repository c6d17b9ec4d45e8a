package unnamed;

import com.google.analytics.midtier.proto.containertag.TypeSystem;

/**
 * Maps a value to a node that can be navigated.
 */
public interface ValueMapper {
    /**
     * The returned node is navigated with getChild, getSlice, getRange and getIndex.
     */
    ValueNode map(TypeSystem.Value value);
}
