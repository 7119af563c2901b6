package interop;

import androidx.navigation.PopUpToBuilder;

import app.changelog.QuestionAnswer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's shared singleton lambdas that navigation and the help list use: the default navigation
 * animations, an inclusive pop-up-to, and the key of a help question.
 */
public final class SharedLambdas implements Function1<Object, Object> {
    /** Leaves the builder's animations as they are (none): Compose navigation draws its own transitions. */
    public static final SharedLambdas DEFAULT_ANIMATIONS = new SharedLambdas(0);
    public static final SharedLambdas INCLUSIVE_POP = new SharedLambdas(1);
    public static final SharedLambdas ITEM_KEY = new SharedLambdas(2);

    public final int kind;

    private SharedLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The AnimBuilder keeps its defaults (no animation resources).
                return Unit.INSTANCE;
            case 1:
                ((PopUpToBuilder) obj).setInclusive(true);
                return Unit.INSTANCE;
            default:
                return ((QuestionAnswer) obj).question;
        }
    }
}
