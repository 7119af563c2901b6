/*
 * Draws a label whose weight follows a boolean state, placed inside a button row. Any non-zero
 * variant draws the row with ButtonRow.showRow. The row's content is a new instance of this class
 * with variant 0 and the same label, changed and checked. Variant 0 draws the label in emphasized
 * weight while checked holds true, and in default weight otherwise.
 */
package app.debug.ui;

import app.jobs.ButtonRow;

import app.kotlin.SuspendFunction2;
import kotlin.Unit;

import app.cymevia.ui.ListComponents;

import text.FontWeights;

import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;

import compose.runtime.internal.Composer;
import compose.runtime.internal.ComposerImpl;
import compose.runtime.internal.Flag;

public final class ToggleSectionLambda extends AbstractLogMessage implements SuspendFunction2 {
  public final int variant;
  public final String label;
  public final int changed;
  /**
   * Read as a Boolean every time variant 0 draws; a value of any other type would throw
   * ClassCastException.
   */
  public final Flag checked;

  /**
   * The first int is the caller's change flags and the last selects the variant.
   */
  public ToggleSectionLambda(String str, int i, Flag mutableState, int i2) {
    super(2);
    this.variant = i2;
    this.label = str;
    this.changed = i;
    this.checked = mutableState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.variant) {
      case 0:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit;
      default:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit;
    }
  }

  /**
   * Variant 0 draws the text; every other variant draws the button row that hosts it.
   */
  public final void invoke(Composer composer, int flags) {
    int variant = this.variant;
    int changed = this.changed;
    Flag checked = this.checked;
    switch (variant) {
      case 0:
        // Skips emitting anything when the flags mark the input as unchanged and the composer is
        // skipping.
        if ((flags & 11) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
          }
        }
        // Passes the label and its weight, with null or zero for every other text option. changed
        // is shifted right 3 and masked with 14 to form the text's own change bits.
        ListComponents.Text(
            this.label,
            null,
            0L,
            0L,
            null,
            ((Boolean) checked.getValue()).booleanValue() ? FontWeights.emphasized : null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            changed >> 3 & 14,
            0,
            131038);
        return;
      default:
        // Same skip check as variant 0.
        if ((flags & 11) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return;
          }
        }
        // Wraps a variant-0 instance in rememberComposableLambda under a fixed key and passes it
        // as the row's content slot, with topBarLambda in another slot.
        ButtonRow.showRow(null, null, ComposableSingletons.topBarLambda, false, null, null,
            StyleOptions.rememberComposableLambda(
                composer,
                -1226559761,
                new ToggleSectionLambda(this.label, changed, checked, 0)),
            composer,
            1573248,
            59);
        return;
    }
  }
}
