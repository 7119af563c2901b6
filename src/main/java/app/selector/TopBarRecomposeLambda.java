/*
 * Stateless zero-argument callback that always returns the fixed text Recompose TopBar, with one
 * shared instance exposed as instance.
 */
package app.selector;

import app.ui2.Lambda;
import functions.ActionCallback;

public final class TopBarRecomposeLambda extends Lambda implements ActionCallback {
    public static final TopBarRecomposeLambda instance = new TopBarRecomposeLambda();

    public TopBarRecomposeLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "Recompose TopBar";
    }
}
