package app.changelog;

/**
 * One release of the change log as a card, like ComposeHelpersKt.showQaBar for a question: the card (surface
 * colour, elevation 1) holds the version's id and date over its release notes (app.compose.ComposeLambda kind 9).
 */
public final class VersionCard {
    private VersionCard() {
    }

    public static void show(Version version, e0.i_2 composer, int changed) {
        n6.b_2.B(version, "version");
        long surface = ((c0.m_2) ((e0.x_2) composer).k(c0.n_2.a_3)).u();
        w.v0_2.d(null, null, surface, 1.0F, new app.compose.ComposeLambda(9, version), composer, changed & 0xe, 0);
    }
}
