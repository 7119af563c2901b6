/*
 * Turns a stored int into a diagnostic string whose wording is picked by mode. Both fields are
 * fixed at construction, so an instance always yields the same text. For mode 0 it instead yields
 * a new ScrollState on each invoke call. message holds the text table, and invoke is the entry
 * point that chooses between the two kinds of result.
 */
package app.ui;

import androidx.compose.foundation.ScrollState;

import android.graphics.Color;

import app.functions.ActionCallback;
import app.ui2.AbstractLogMessage;

/**
 * Builds a log message, or, in mode 0, a ScrollState seeded with value. The text is built only
 * when invoke is called.
 */
public final class DebugMessages extends AbstractLogMessage implements ActionCallback {
    /**
     * Selects the text in message and the result kind in invoke. message sends 0, and any value
     * outside 1 to 11, to the default coroutine-starting text.
     */
    public final int mode;
    public final int value;

    public DebugMessages(int value, int mode) {
        super(0);
        this.mode = mode;
        this.value = value;
    }

    /**
     * Formats value into the template for mode; modes 10 and 11 share one template.
     */
    public final String message() {
        int mode = this.mode;
        int value = this.value;
        switch (mode) {
            case 1:
                return androidx.activity.g_2.f("keyframe index: ", value);
            case 2:
                // Also appends the green channel of value read as an ARGB color: for value
                // 0x00FF8800, Color.green gives 0x88, so the text ends with green=136.
                return androidx.activity.g_2.o("circle data mode - draw first pixel as grid dimensions: ", value,
                        " - green=").append(Color.green(value)).toString();
            case 3:
                return androidx.activity.g_2.f("fixGrid - intervals = ", value);
            case 4:
                return androidx.activity.g_2.f("Incorrect format (magic number does not match) got ", value);
            case 5:
                return androidx.activity.g_2.f("Got carriage return: ", value);
            case 6:
                return "found source " + value + "!";
            case 7:
                return androidx.activity.g_2.g("not acknowledged - got ERROR - retrying with ", value, " left");
            case 8:
                return androidx.activity.g_2.g(" --- index=", value, " ---");
            case 9:
                return androidx.activity.g_2.f("Setting selectedIndex to ", value);
            case 10:
                return androidx.activity.g_2.g("<<< coroutine ", value, " stopping");
            case 11:
                return androidx.activity.g_2.g("<<< coroutine ", value, " stopping");
            default:
                return androidx.activity.g_2.g(">>> coroutine ", value, " starting");
        }
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return new ScrollState(value);
            case 1:
                return message();
            case 2:
                return message();
            case 3:
                return message();
            case 4:
                return message();
            case 5:
                return message();
            case 6:
                return message();
            case 7:
                return message();
            case 8:
                return message();
            case 9:
                return message();
            case 10:
                return message();
            case 11:
                return message();
            default:
                return message();
        }
    }
}
