package o1;

/** Stand-in (stubs/) for Compose's AnnotatedString under its obfuscated name: x is its plain text (no spans). */
public final class e_2 implements CharSequence {
    public final String x;

    public e_2(String text) {
        this.x = text;
    }

    @Override
    public int length() {
        return x.length();
    }

    @Override
    public char charAt(int index) {
        return x.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new e_2(x.substring(start, end));
    }

    @Override
    public String toString() {
        return x;
    }
}
