package app.builders;

/**
 * Stands in for kotlinx.coroutines.BuildersKt (launch, runBlocking) under a made-up name: a launching.ColorFilters;
 * also callUndeliveredElement (OnUndeliveredElementKt.callUndeliveredElementCatchingException).
 */
public class ColorFilters extends launching.ColorFilters {
    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.internal.UndeliveredElementException callUndeliveredElement(
            kotlin.jvm.functions.Function1 onUndeliveredElement, Object element,
            kotlinx.coroutines.internal.UndeliveredElementException undeliveredElementException) {
        return kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElementCatchingException(
                onUndeliveredElement, element, undeliveredElementException);
    }
}
