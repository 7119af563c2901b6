package aa;

/**
 * Stand-in (stubs/) for the frame that a library frame callback hands over, under its obfuscated name
 * (its library is not named by any caller): a() is the frame's value, which app.ui.StateSetterLambda
 * kind 13 stores.
 */
public interface c_2 {
    Object a();
}
