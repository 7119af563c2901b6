/*
 * Per-key line record: a list of slot entries plus a packed base offset that starts as
 * IntOffset.UNSPECIFIED. LazyMeasuredItem reads the entries by placeable index and adds this
 * offset to them.
 */
package app.lazy;

import app.unit.IntOffset;

import java.util.ArrayList;

public final class LineInfo {
    public final ArrayList entries = new ArrayList();
    public long offset = IntOffset.UNSPECIFIED;
}
