package da;

/** Stands in for kotlin.collections.AbstractList under its shrunk name: a read-only list over get and size. */
public abstract class d0_2 extends java.util.AbstractList<Object> {
}
