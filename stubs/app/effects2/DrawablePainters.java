package app.effects2;

/** A made-up name for Compose's painterResource: load hands on to the stand-in's j9.b0_2.H (a remembered Painter per drawable id). */
public final class DrawablePainters {
    private DrawablePainters() {
    }

    public static x0.b_2 load(int id, e0.i_2 composer) {
        return j9.b0_2.H(id, composer);
    }
}
