package expr;

public final class StringLiteral {
    public final String str;
    // The same text under the name that the compiler and the collectors read.
    public final String text;

    public StringLiteral(String str) {
        n6.b_2.B(str, "str");
        this.str = str;
        this.text = str;
    }

    /**
     * Turns backslash, newline, tab, carriage return and the double quote into two-character backslash escapes, so
     * toString prints a single-line quoted form that SExprParser reads back as the same text.
     */
    public final String escape() {
        return bd.m_2.G1(bd.m_2.G1(bd.m_2.G1(bd.m_2.G1(bd.m_2.G1(this.str, "\\", "\\\\"), "\n", "\\n"), "\t", "\\t"), "\r", "\\r"), "\"", "\\\"");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringLiteral)) {
            return false;
        }
        return n6.b_2.u(this.str, ((StringLiteral) other).str);
    }

    @Override
    public final int hashCode() {
        return this.str.hashCode();
    }

    @Override
    public final String toString() {
        return "\"" + escape() + "\"";
    }
}
