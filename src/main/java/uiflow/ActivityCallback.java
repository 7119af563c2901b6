package uiflow;

import android.net.Uri;

import com.bravotec.cymevia.MainActivity;

import java.util.ArrayList;

import app.effects2.EditorViewModel;
import expr.CachedNode;
import expr.ConstantExpr;
import expr.FunCall;
import expr.StringLiteral;
import functions.BiCallback;
import functions.Evaluator;

/**
 * The view model's handler of a picked document (its uriHandler), selected by kind: kind 6, set by DeferredAction when
 * it opens the video picker, hands the picked uri to the evaluator as (load-video "uri" 0.0).
 */
public final class ActivityCallback implements BiCallback {
    public final EditorViewModel viewModel;
    public final MainActivity activity;
    public final Evaluator evaluator;
    public final int kind;

    public ActivityCallback(EditorViewModel viewModel, MainActivity activity, Evaluator evaluator, int kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.evaluator = evaluator;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Uri uri = (Uri) p1;
        ArrayList arguments = new ArrayList();
        arguments.add(new ConstantExpr(new StringLiteral(uri.toString())));
        arguments.add(new ConstantExpr(Double.valueOf(0.0)));
        return this.evaluator.evaluate(new FunCall(new CachedNode("load-video"), arguments, null, 4));
    }
}
