/*
 * A one-argument callable in which every path, for either kind, ends in throw null, so invoke
 * never returns normally. The calls made before that may throw first. The GlTexture passed to the
 * constructor is not stored.
 */
package app.render;

import ma.Function1;
import app.ui2.Lambda;

public final class NullThrower extends Lambda implements Function1
{
    public final int kind;

    public NullThrower(final GlTexture glTexture, int kind) {
        super(1);
        this.kind = kind;
    }

    public final void fail() {
        switch (kind) {
            case 0: {
                n6.b_2.B(null, "it");
                throw null;
            }

        }
        n6.b_2.B(null, "it");
        throw null;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0: {
                androidx.activity.g_2.y(o);
                this.fail();
                throw null;
            }

        }
        androidx.activity.g_2.y(o);
        this.fail();
        throw null;
    }
}
