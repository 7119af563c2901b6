/*
 * Mutable counters, dirty flag and entry list; all start at zero, false or empty.
 */
package app.effects.circles;

import java.util.ArrayList;

public final class MosaicState {
   public int cellCount;
   public int cellIndex;
   public boolean dirty;
   public final ArrayList entries = new ArrayList<>();
}
