/*
 * Holds one named variant of an effect: its expression text plus four flags. Equality and hashing
 * cover all six fields, so two variants that differ in any single flag are different. The
 * constructor's defaultsMask can force flags to false, and the shorter constructors pass a mask of
 * 0.
 */
package app.effects2;

import util.StringBuilders;

/** Variant of an effect */
public final class Variant {
    public final String name;
    /** expression corresponding to the effect */
    public final String expr;
    public final boolean isZero;
    public final boolean isOne;
    public final boolean isShowcase;
    public final boolean isPreview;

    // bits of defaultsMask mark flags left at their default (false)
    public Variant(String name, String expr, boolean isZero, boolean isOne, boolean isShowcase, boolean isPreview,
            int defaultsMask) {
        n6.b_2.B(expr, "expr");
        // Bits 4, 8, 0x10 and 0x20 force isZero, isOne, isShowcase and isPreview to false. For
        // example, a mask of 0x24 clears isZero and isPreview and keeps the other two as given.
        // Bits 1 and 2 change nothing here.
        boolean zero = (defaultsMask & 4) != 0 ? false : isZero;
        boolean one = (defaultsMask & 8) != 0 ? false : isOne;
        boolean showcase = (defaultsMask & 0x10) != 0 ? false : isShowcase;
        boolean preview = (defaultsMask & 0x20) != 0 ? false : isPreview;
        this.name = name;
        this.expr = expr;
        this.isZero = zero;
        this.isOne = one;
        this.isShowcase = showcase;
        this.isPreview = preview;
    }

    // The same variant with every flag given, as the effect makers also write it.
    public Variant(String name, String expr, boolean isZero, boolean isOne, boolean isShowcase, boolean isPreview) {
        this(name, expr, isZero, isOne, isShowcase, isPreview, 0);
    }

    // A plain variant: every flag false.
    public Variant(String name, String expr) {
        // name is not checked here, unlike expr. A null name would fail later in hashCode, when
        // name.hashCode() is called.
        this(name, expr, false, false, false, false, 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Variant)) {
            return false;
        }
        Variant other = (Variant) o;
        String otherName = other.name;
        // Compares the fields in declaration order and stops at the first one that differs.
        if (!n6.b_2.u(this.name, otherName)) {
            return false;
        }
        if (!n6.b_2.u(expr, other.expr)) {
            return false;
        }
        if (isZero != other.isZero) {
            return false;
        }
        if (isOne != other.isOne) {
            return false;
        }
        if (isShowcase != other.isShowcase) {
            return false;
        }
        return isPreview == other.isPreview;
    }

    @Override
    public final int hashCode() {
        int hash = name.hashCode() * 31;
        int hash1 = (expr.hashCode() + hash) * 31;
        // Each flag adds 1 when true and 0 when false, then the running total is multiplied by 31.
        // For example, if only isPreview differs, the two hashes differ by exactly 1.
        int zero = this.isZero ? 1 : 0;
        int hash2 = (hash1 + (zero != 0 ? 1 : zero)) * 31;
        int one = this.isOne ? 1 : 0;
        int hash3 = (hash2 + (one != 0 ? 1 : one)) * 31;
        int showcase = this.isShowcase ? 1 : 0;
        int hash4 = (hash3 + (showcase != 0 ? 1 : showcase)) * 31;
        int preview = this.isPreview ? 1 : 0;
        return hash4 + (preview == 0 ? preview : 1);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, in the form Variant(name=..., expr=...,
        // isZero=..., ...).
        return StringBuilders.finish(new StringBuilder("Variant(name=").append(name).append(", expr=").append(expr)
                .append(", isZero=").append(isZero).append(", isOne=").append(isOne).append(", isShowcase=")
                .append(isShowcase).append(", isPreview="), isPreview, ')');
    }
}
