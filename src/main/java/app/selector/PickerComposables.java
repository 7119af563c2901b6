/*
 * Holds four ComposableLambda constants. Each is built once in the static initializer by
 * StyleOptions.createLambda from a fixed int, a shared lambda constant and false.
 */
package app.selector;

import app.debug.ui.DebugTestLambda;
import app.iap.SingletonLambda;
import app.ui2.StyleOptions;
import composables.ComposableLambda;

public abstract class PickerComposables {

    public static final ComposableLambda pickerLambda1;
    public static final ComposableLambda pickerLambda2;
    public static final ComposableLambda pickerLambda3;
    public static final ComposableLambda pickerLambda4;

    static {
        // The first wraps SingletonLambda.CONTENT_26, and the other three wrap the DebugTestLambda
        // constants preview, debugToggleA and debugToggleB.
        SingletonLambda singletonLambda = SingletonLambda.CONTENT_26;
        pickerLambda1 = StyleOptions.createLambda(-1877574326, singletonLambda, false);
        DebugTestLambda debugTestLambda = DebugTestLambda.preview;
        pickerLambda2 = StyleOptions.createLambda(-277986135, debugTestLambda, false);
        DebugTestLambda debugTestLambda2 = DebugTestLambda.debugToggleA;
        pickerLambda3 = StyleOptions.createLambda(1953529347, debugTestLambda2, false);
        DebugTestLambda debugTestLambda3 = DebugTestLambda.debugToggleB;
        pickerLambda4 = StyleOptions.createLambda(1175397715, debugTestLambda3, false);
    }
}
