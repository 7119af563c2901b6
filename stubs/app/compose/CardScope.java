package app.compose;

/**
 * Stand-in (stubs/): a name that some files give a Compose layout scope; LayoutScope implements it. A card's content
 * scope is a column scope, so it is one (the Kotlin composables that the card lambdas call take the real ColumnScope).
 */
public interface CardScope extends androidx.compose.foundation.layout.ColumnScope {
}
