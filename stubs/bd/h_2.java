package bd;

import java.util.List;
import java.util.regex.Pattern;

/** Stands in for kotlin.text.Regex under its shrunk name: a java.util.regex Pattern with Kotlin's split and findAll. */
public final class h_2 {
    /** The compiled java.util.regex pattern (Regex.nativePattern). */
    public final Pattern x;

    public h_2(String pattern) {
        this.x = Pattern.compile(pattern);
    }

    /** split(input, limit): the limit comes first; 0 means no limit. */
    public List<String> b(int limit, CharSequence input) {
        return new kotlin.text.Regex(x.pattern()).split(input, limit);
    }

    /** findAll(regex, input): the matches in order, as a sequence of f_2. */
    public static ad.f_2 a(h_2 regex, CharSequence input) {
        return () -> new java.util.Iterator<Object>() {
            private f_2 next = s6.a1_2.g(regex.x.matcher(input), 0, input);

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public Object next() {
                if (next == null) {
                    throw new java.util.NoSuchElementException();
                }
                f_2 current = next;
                next = current.next();
                return current;
            }
        };
    }

    @Override
    public String toString() {
        return x.toString();
    }
}
