package expr;

import billing.Availability;

/**
 * How the effect menu orders the effects of each group for the user's licence (NearestValueCollector
 * kind 2): PRIMARY for a Free licence, SECONDARY for Plus. The effects that the licence opens come
 * first; the order among them, and among the others, stays.
 */
public enum SortMode {
    PRIMARY(Availability.Free),
    SECONDARY(Availability.Plus);

    public final Availability license;

    SortMode(Availability license) {
        this.license = license;
    }
}
