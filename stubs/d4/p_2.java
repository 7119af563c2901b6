package d4;

import internal.RegularProductParamsList;

import java.util.concurrent.Callable;

/**
 * Stands in for the billing library's purchases query task under its shrunk name (part of the billing stand-in):
 * the stand-in store holds no purchases, so it answers OK with none, of any product type.
 */
public final class p_2 implements Callable<Object> {
    public final a_2 client;
    public final String productType;
    public final k_2 listener;
    public final int kind;

    public p_2(a_2 client, String productType, k_2 listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object call() {
        listener.a(t_2.OK, RegularProductParamsList.EMPTY);
        return null;
    }
}
