/*
 * An immutable value holding a notice's main message, optional subtitle, actions and dismiss
 * callback. equals and hashCode cover all six fields in the same order, so two notices built from
 * equal parts are equal. toString shows only the main message.
 */
package app.effects2;

import java.util.List;

public final class Notice
{
    public final String mainMessage;
    public final String subtitle;
    public final NoticeAction okAction;
    public final NoticeAction secondaryAction;
    public final List otherActions;
    public final functions.Thunk dismiss;

    /**
     * Each mask bit swaps in a default: 2 drops the subtitle, 4 uses OkAction.DEFAULT, 0x10 gives
     * an empty action list, and 0x20 a no-op dismiss. For example, 0x36 sets all four.
     * secondaryAction is always null here, and otherActions is always the empty action list.
     */
    public Notice(final String mainMessage, final String subtitle, final OkAction ok, final functions.Thunk dismiss, final int mask) {
        // With mask 6, both the 2 and 4 bits are set, so the subtitle becomes null and the ok
        // action becomes OkAction.DEFAULT, while the given dismiss is kept.
        this(mainMessage, (mask & 2) != 0 ? null : subtitle, (mask & 4) != 0 ? OkAction.DEFAULT : ok, null,
                collections.NoItems.INSTANCE,
                (mask & 0x20) != 0 ? defaults.Constants.NO_OP : dismiss);
    }

    public Notice(final String mainMessage, final String subtitle, final NoticeAction okAction, final NoticeAction secondaryAction,
            final List otherActions, final functions.Thunk dismiss) {
        // mainMessage, okAction, otherActions and dismiss must be non-null. subtitle and
        // secondaryAction may be null.
        runtime.Checks.checkParameter(mainMessage, "mainMessage");
        runtime.Checks.checkParameter(okAction, "okAction");
        runtime.Checks.checkParameter(otherActions, "otherActions");
        runtime.Checks.checkParameter(dismiss, "dismiss");
        this.mainMessage = mainMessage;
        this.subtitle = subtitle;
        this.okAction = okAction;
        this.secondaryAction = secondaryAction;
        this.otherActions = otherActions;
        this.dismiss = dismiss;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Notice)) {
            return false;
        }
        final Notice other = (Notice) o;
        if (!runtime.Checks.areEqual(this.mainMessage, other.mainMessage)) {
            return false;
        }
        if (!runtime.Checks.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!runtime.Checks.areEqual(this.okAction, other.okAction)) {
            return false;
        }
        if (!runtime.Checks.areEqual(this.secondaryAction, other.secondaryAction)) {
            return false;
        }
        if (!runtime.Checks.areEqual(this.otherActions, other.otherActions)) {
            return false;
        }
        if (!runtime.Checks.areEqual(this.dismiss, other.dismiss)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a factor of 31 in the same order equals compares them, with a null
        // subtitle or secondary action counting as 0.
        final int i = this.mainMessage.hashCode() * 31;
        final String subtitle = this.subtitle;
        final int i1 = (i + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        final int i2 = (this.okAction.hashCode() + i1) * 31;
        final NoticeAction secondaryAction = this.secondaryAction;
        final int i3 = (i2 + (secondaryAction != null ? secondaryAction.hashCode() : 0)) * 31;
        final int i4 = (this.otherActions.hashCode() + i3) * 31;
        return this.dismiss.hashCode() + i4;
    }

    @Override
    public final String toString() {
        return androidx.activity.g_2.l(new StringBuilder("Notice("), this.mainMessage, ')');
    }
}
