package internal;

/** Stands in for the in-app billing library's array-backed immutable list; EMPTY holds nothing. */
public final class RegularProductParamsList extends ProductParamsList {
    public static final RegularProductParamsList EMPTY = new RegularProductParamsList(new Object[0]);

    RegularProductParamsList(Object[] items) {
        super(items);
    }
}
