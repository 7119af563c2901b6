/*
 * Builds a debug line that describes a size or opacity change on the current editing target and
 * shows the stroke tool's current state for comparison.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import app.functions.ActionCallback;

public final class SetPropertyLog extends AbstractLogMessage implements ActionCallback {
    public final double amount;
    public final EditorViewModel value;
    /**
     * 0 describes a size change; any other value describes an opacity change.
     */
    public final int mode;

    public SetPropertyLog(EditorViewModel editorViewModel, double d, int i) {
        super(0);
        this.mode = i;
        this.value = editorViewModel;
        this.amount = d;
    }

    /**
     * The target text comes from editingTarget's value; the trailing value is null unless that
     * value is a StrokeTool.
     */
    public final String describe() {
        int i = this.mode;
        double d = this.amount;
        EditorViewModel editorViewModel = this.value;
        switch (i) {
            case 0:
                // For example, target T as a StrokeTool with width 4.0 and amount 6.0 gives "#=#
                // set T size to 6.0 - value = 4.0".
                StringBuilder sb = new StringBuilder("#=# set ");
                sb.append(editorViewModel.editingTarget.getValue());
                sb.append(" size to ");
                sb.append(d);
                sb.append(" - value = ");
                Object value = editorViewModel.editingTarget.getValue();
                StrokeTool strokeTool = value instanceof StrokeTool ? (StrokeTool) value : null;
                sb.append(strokeTool != null ? Double.valueOf(strokeTool.strokeWidth) : null);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("#=# set ");
                sb2.append(editorViewModel.editingTarget.getValue());
                sb2.append(" opacity to ");
                sb2.append(d);
                sb2.append(" - value = ");
                Object value2 = editorViewModel.editingTarget.getValue();
                StrokeTool strokeTool2 = value2 instanceof StrokeTool ? (StrokeTool) value2 : null;
                // Shows the tool's brush rather than a number; a null brush or a target that is
                // not a tool prints null.
                sb2.append(strokeTool2 != null ? strokeTool2.brush : null);
                return sb2.toString();
        }
    }

    @Override // app.functions.ActionCallback
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
