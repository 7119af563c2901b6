package expression;

import app.colorpicker.ChartUtils;

/**
 * The expression panels of the editor screen (its panel, list and preview). Their bodies are nowhere
 * in the tree, so each is a panel node that names itself and holds the view model, as ChartUtils'
 * panels are.
 */
public final class ExpressionParser {
    private ExpressionParser() {
    }

    public static void ExpressionPanel(Object viewModel, e0.i_2 composer, int changed) {
        ChartUtils.panel(composer, "ExpressionPanel", viewModel, null);
    }

    public static void ExpressionList(Object viewModel, e0.i_2 composer, int changed) {
        ChartUtils.panel(composer, "ExpressionList", viewModel, null);
    }

    public static void ExpressionPreview(Object viewModel, e0.i_2 composer, int changed) {
        ChartUtils.panel(composer, "ExpressionPreview", viewModel, null);
    }
}
