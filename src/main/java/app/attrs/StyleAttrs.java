/*
 * Holds one fixed table of integer attribute identifiers in a public static array.
 */
package app.attrs;

public abstract class StyleAttrs {
    public static final int[] ids = {16842948, 16842987, 16842993, 2130903468, 2130903469, 2130903470, 2130903471, 2130903472, 2130903622, 2130903927, 2130903982, 2130903997};
}
