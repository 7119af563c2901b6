package bd;

import java.util.regex.Matcher;

/**
 * Stands in for kotlin.text.MatcherMatchResult under its shrunk name: one match of a java.util.regex
 * Matcher; a is groupValues, each group's text or "" for a group that took no part.
 */
public final class f_2 implements d_2 {
    /** The matcher, as Java callers read it (MatcherMatchResult's matcher field). */
    public final Matcher a;
    private final Matcher matcher;
    private final CharSequence input;

    public f_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
        this.matcher = matcher;
        this.input = input;
    }

    @Override
    public da.d0_2 a() {
        return new da.d0_2() {
            @Override
            public Object get(int index) {
                String group = matcher.group(index);
                return group != null ? group : "";
            }

            @Override
            public int size() {
                return matcher.groupCount() + 1;
            }
        };
    }

    /** The next match after this one, or null. */
    public f_2 next() {
        int end = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        if (end > input.length()) {
            return null;
        }
        Matcher nextMatcher = matcher.pattern().matcher(input);
        return nextMatcher.find(end) ? new f_2(nextMatcher, input) : null;
    }

    /** next() as Java callers call it. */
    public f_2 b() {
        return next();
    }
}
