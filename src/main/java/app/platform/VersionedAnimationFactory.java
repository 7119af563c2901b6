/*
 * Returns sa.a_2 when ka.a_2.a is null or at least 34, and ra.b_2 otherwise.
 */
package app.platform;

import ra.d_2;

public class VersionedAnimationFactory extends ja.b_2 {
    @Override
    public final d_2 b() {
        Integer num = ka.a_2.a;
        return (num == null || num.intValue() >= 34) ? (d_2) new sa.a_2() : (d_2) new ra.b_2();
    }
}
