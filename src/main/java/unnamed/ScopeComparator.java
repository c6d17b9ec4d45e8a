package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders Scope objects by comparing their getScopeUri() values; a non-Scope argument throws
 * ClassCastException.
 */
public final class ScopeComparator implements Comparator<Scope> {

    @Override
    public final int compare(Scope first, Scope second) {
        return first.getScopeUri().compareTo(second.getScopeUri());
    }
}
