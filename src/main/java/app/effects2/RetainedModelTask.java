package app.effects2;

/**
 * Made by the observer of the selected expression (ScreenState). Kind 1 is its debug message;
 * kind 2 is the debounced computation it queues in secondaryState: the effect menu follows the new
 * selection (EditorViewModel2.selectMatchingItem).
 */
public final class RetainedModelTask extends na.j_2 implements ma.a_2 {
    public final expr.NodeChange change;
    public final EditorViewModel2 viewModel;
    public final int kind;

    public RetainedModelTask(expr.NodeChange change, EditorViewModel2 viewModel, int kind) {
        super(0);
        this.change = change;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object p() {
        if (kind == 1) {
            return "Selected expr detected change! " + change.node;
        }
        viewModel.selectMatchingItem();
        return kotlin.Unit.INSTANCE;
    }
}
