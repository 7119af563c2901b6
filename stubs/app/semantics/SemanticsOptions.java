package app.semantics;

/** Stand-in (stubs/) for Compose's Role (Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList) under a made-up name: value is the role's number. */
public final class SemanticsOptions {
    public final int value;

    public SemanticsOptions(int value) {
        this.value = value;
    }
}
