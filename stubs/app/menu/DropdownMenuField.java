package app.menu;

/**
 * A made-up name under which files call foundation-layout's modifier functions (padding, ...): the holder
 * ui.Modifiers under this name. The project's own members named here (menuEntry) are not written here.
 */
public class DropdownMenuField extends ui.Modifiers {
    protected DropdownMenuField() {
    }
}
