/*
 * A no-argument callback whose result depends on mode. Mode 0 returns a debug line about the node
 * and the tree of the last error; any other mode returns a NodeCacheKey built from the session's
 * environment and the node. The first constructor fixes mode 0, while the second takes any mode.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import expr.ExprNode;
import functions.ActionCallback;

public final class NodeActionCallback extends AbstractLogMessage implements ActionCallback {
    public final int mode;
    public final EditorViewModel2 controller;
    public final ExprNode expr;

    public NodeActionCallback(EditorViewModel2 editorController, ExprNode exprNode) {
        super(0);
        this.mode = 0;
        this.controller = editorController;
        this.expr = exprNode;
    }

    /**
     * Each call builds a new key. Mode 1 also opens the overlay by setting isOverlayOpen to true.
     */
    public final NodeCacheKey buildKey() {
        ExprNode exprNode = this.expr;
        int currentMode = this.mode;
        EditorViewModel2 editorController = this.controller;
        switch (currentMode) {
            case 0:
                break;
            case 1:
                NodeCacheKey nodeCacheKey = new NodeCacheKey(editorController.getModel().lispEnv, exprNode);
                editorController.getViewModel().isOverlayOpen.setValue(Boolean.TRUE);
                return nodeCacheKey;
            default:
                return new NodeCacheKey(editorController.getModel().lispEnv, exprNode);
        }
        return new NodeCacheKey(editorController.getModel().lispEnv, exprNode);
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ExprNode exprNode = this.expr;
                EditorViewModel2 editorController = this.controller;
                editorController.getClass();
                // The tree part comes from the view model's last error value, read at call time
                // and cast to NodeCacheKey.
                return "Current Node: " + EditorViewModel2.toDebugString(exprNode) + " Tree: " + editorController.describeSelection((NodeCacheKey) editorController.getViewModel().lastError.getValue());
            case 1:
                return buildKey();
            case 2:
                return buildKey();
            default:
                return buildKey();
        }
    }

    public NodeActionCallback(ExprNode exprNode, EditorViewModel2 editorController, int mode) {
        super(0);
        this.mode = mode;
        this.expr = exprNode;
        this.controller = editorController;
    }
}
