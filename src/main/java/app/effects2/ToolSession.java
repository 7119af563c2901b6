package app.effects2;

/**
 * The tool the editor works with (EditorViewModel2.activeTool): its driver runs the tool's
 * actions.
 */
public final class ToolSession {
    public expr.Driver driver;
}
