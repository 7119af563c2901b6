/*
 * Builds a name as a prefix word, the caller's string and a suffix word. The words come from
 * LogEvent.ADORABLE_WORDS and LogEvent.GLOBE_WORDS via da.t_2.Y1, using one random source seeded
 * from the clock.
 */
package app.cache2;

import app.crop.manipulator.LogEvent;
import java.util.List;

public final class NameGenerator {
    public final ca.j_2 prefixes = new ca.j_2(LogEvent.ADORABLE_WORDS);
    public final ra.e_2 random;
    public final ca.j_2 suffixes = new ca.j_2(LogEvent.GLOBE_WORDS);

    public NameGenerator() {
        long currentTimeMillis = System.currentTimeMillis();
        // The 64-bit millisecond time is split into its low and high 32 bits to give the two seed
        // ints.
        this.random = new ra.e_2((int) currentTimeMillis, (int) (currentTimeMillis >> 32));
    }

    public final String combine(String str) {
        List list = (List) this.prefixes.getValue();
        ra.e_2 randomSource = this.random;
        return ((String) da.t_2.Y1(list, randomSource)) + str + ((String) da.t_2.Y1((List) this.suffixes.getValue(), randomSource));
    }
}
