package m0;

/**
 * Stand-in (stubs/) for Compose's Saver (runtime-saveable's Saver(save, restore)) under its obfuscated name: a is
 * the save block ((SaverScope, value) -> saved), b the restore block (saved -> value), called by the stand-in
 * rememberSaveable (c1.c_2.n0) with the host's instance state.
 */
public class o_2 {
    public final Object a;
    public final Object b;

    public o_2(Object save, Object restore) {
        this.a = save;
        this.b = restore;
    }
}
