/*
 * Installs a new touch client on the editor view model from a name, a numeric value and loosely
 * typed data. Mode 0 installs a list-based state, and other modes install a stroke preview tool.
 */
package app.effects2;

import app.cache2.RootNode;
import app.cache2.TimestampedHeadList;
import app.functions.ActionCallback;
import app.ui2.AbstractLogMessage;
import app.util.EmptyCollections;
import expr.NumericValue;
import kotlin.Unit;

import java.util.List;

public final class SetValueAction extends AbstractLogMessage implements ActionCallback {
    /**
     * Untyped payload; apply checks its type and replaces a mismatch with a default.
     */
    public final Object data;
    public final EditorViewModel key;
    public final String value;
    public final NumericValue target;
    public final int mode;

    public SetValueAction(EditorViewModel editorViewModel, String str, NumericValue numericValue, Object obj, Boolean bool, int i) {
        super(0);
        this.mode = i;
        this.key = editorViewModel;
        this.value = str;
        this.target = numericValue;
        this.data = obj;
    }

    /**
     * Each call builds a new client object and passes it to setTouchClient.
     */
    public final void apply() {
        int i = this.mode;
        Object obj = this.data;
        NumericValue numericValue = this.target;
        String str = this.value;
        EditorViewModel editorViewModel = this.key;
        switch (i) {
            case 0:
                // Data that is not a List, null included, becomes EmptyCollections.INSTANCE, so
                // ListNodeState never receives null.
                List list = obj instanceof List ? (List) obj : null;
                editorViewModel.setTouchClient(new ListNodeState(str, numericValue, list == null ? EmptyCollections.INSTANCE : list));
                return;
            default:
                // Data that is not a TimestampedHeadList gets a new RootNode, so no tool is
                // built with null.
                TimestampedHeadList headList = obj instanceof TimestampedHeadList ? (TimestampedHeadList) obj : null;
                editorViewModel.setTouchClient(new StrokePreviewTool(str, numericValue, headList == null ? new RootNode() : headList));
                return;
        }
    }

    @Override // app.functions.ActionCallback
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                apply();
                return unit;
            default:
                apply();
                return unit;
        }
    }
}
