/*
 * Seven fixed constants naming editor UI events; they carry no data.
 */
package app.effects2;

public enum UiEvent
{
    UI_EFFECT_GROUP_CLICKED,
    UI_ENTER_EDITING_MODE,
    UI_EXIT_EDITING_MODE,
    UI_OPEN_MAIN_PICKER,
    UI_CLOSE_MAIN_PICKER,
    UI_MODIFY_EFFECT_BAR,
    UI_EXIT_QUICK_LOOKS;

    UiEvent() {}
}
