package com.google.android.gms.internal.measurement;

/**
 * Stand-in (stubs/) for the one-way linked stack cell that Compose's text-field undo manager keeps
 * its entries in (the shrinker moved it under this package): the cell below and the value.
 */
public final class LinkedNode {
    public final Object next;
    public final Object value;

    public LinkedNode(Object next, Object value) {
        this.next = next;
        this.value = value;
    }
}
