/*
 * Packs two untyped payloads and an integer kind into one object that either produces a diagnostic
 * text or performs an action when invoked. describe switches on kind, casts first and second to
 * the types that branch expects, and concatenates them into a message; invoke, called through
 * ActionCallback, returns that text for most kinds. Kind 17 instead asks an EffectMaker to create
 * an effect, and kind 24 starts an image picker from an editor view model and a context. All three
 * fields are final and set only in the constructor, so a Task's behavior is fixed at creation.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.effect.GLImageProcedure;
import app.effect.ImageView;
import app.effect.SourceInfo;

import app.regex.TextHelpers;

import app.export.GridLayout;

import app.effects2.Bookmark;
import app.effects2.Effect;
import app.effects2.EffectAndVariant;
import app.effects2.EffectFromNode;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.EditorViewModel2;
import app.effects2.ExprParam;
import app.effects2.PanelMode;
import app.effects2.RandomEffect;
import app.effects2.RandomSettings;

import billing.products.SubscriptionOffer;

import com.bravotec.cymevia.MainActivity;

import collections.CollectionUtils;
import collections.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.render.GlTexture;
import app.render.TileResult;

import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import app.ui2.ComposeHelpersKt;

import app.ui2.s_2;

import app.dispatch.LambdaDispatcher;

import functions.ActionCallback;

import androidx.compose.ui.graphics.ImageBitmap;

import expr.ExprLambda;
import expr.Environment2;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.NamedModality;
import expr.NodeHolder2;
import expr.Value;

/**
 * Builds a log message or runs an action, depending on its kind.
 */
public final class Task
        extends AbstractLogMessage
        implements ActionCallback {
    /**
     * Its runtime type depends on kind and is checked only by the casts in describe and invoke, so
     * a payload of the wrong type throws ClassCastException only when one of those runs.
     */
    public final Object first;
    /**
     * Selects the branch in both describe and invoke; describe has no case for 17 or 24, so for
     * those kinds, and for any value above 28 or below 0, it takes the default branch.
     */
    public final int kind;
    /**
     * Like first, its expected type is fixed per kind; several branches concatenate it directly,
     * so there any type or null is printed through string conversion.
     */
    public final Object second;

    public Task(
            Object first,
            int kind,
            Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Each branch reads only the fields its kind needs; a null payload prints as "null" when
     * merely concatenated, but throws NullPointerException where the branch reads a field or
     * method through it.
     */
    public final String describe() {
        switch (this.kind) {
            case 0:
                return "Transfer value from " + (NamedModality) this.first + " to " + (NamedModality) this.second;
            case 1:
                // The name is passed through stripChars with '.' before being put between quotes.
                return "source.getTexture '" + ComposeHelpersKt.stripChars((String) this.first, '.') + "' in " + (GLImageProcedure) this.second + " returned null!";
            case 2:
                // The second payload is reported only as present or absent, for example a null
                // image view gives "Adding optional x_specified with value 0".
                return "Adding optional "
                        + (String) this.first
                        + "_specified with value "
                        + ((ImageView) this.second != null ? 1 : 0);
            case 3:
                // Reads through two levels: second must be a BitmapInfoHolder whose x holds a
                // TileResult, and that result's owner is printed.
                return "%%% "
                        + (GLImageProcedure) this.first
                        + " eval(): after runProgram texture = "
                        + ((TileResult) ((BitmapInfoHolder) this.second).x).owner;
            case 4: {
                // Builds one "name:texture" entry per source in list order, in a list pre-sized by
                // CollectionUtils.sizeHint.
                Iterable sources = (List) this.second;
                Collection descriptions = (Collection) (new ArrayList<String>(CollectionUtils.sizeHint(sources)));
                for (Object item : sources) {
                    SourceInfo it = (SourceInfo) item;
                    GlTexture texture;
                    // A source without an image view, or whose view has no image, gets a null
                    // texture, so its entry reads like "a:null" rather than failing.
                    if (it.imageView != null && it.imageView.image != null) {
                        texture = it.imageView.image.texture;
                    } else {
                        texture = null;
                    }
                    descriptions.add(it.name + ':' + texture);
                }
                // The list's own string form supplies the brackets and commas, for example
                // "[a:null, b:t]" for two sources.
                return "Entering " + ComposeHelpersKt.stripChars(((GLImageProcedure) this.first).toString(), '.') + " sources with textures are " + (List) descriptions;
            }
            case 5:
                // The layout's lazily computed value is shown as a float against the array length,
                // for example 1200 and an 800-byte array give "not enough data space (1200.0
                // pixels vs 800 bytes)".
                return "not enough data space ("
                        + ((Number) ((GridLayout) this.first).lazyDescription.getValue()).floatValue()
                        + " pixels vs "
                        + ((byte[]) this.second).length
                        + " bytes)";
            case 6:
                return "Got width x height: "
                        + ((s_2) this.first).x
                        + " x "
                        + ((s_2) this.second).x;
            case 7:
                // Only the key sets of both maps are printed, so the values never appear in the
                // message.
                return "existing details: "
                        + ((Map) this.first).keySet()
                        + " - concat: "
                        + ((Map) this.second).keySet();
            case 8:
                // Ends with true or false, depending on whether the offer's tags contain the tag
                // passed as first.
                return "retrieveEligibleOffers for tag "
                        + (String) this.first
                        + " - on offertDetail: "
                        + ((SubscriptionOffer) this.second).offerTags
                        + " - added: "
                        + ((SubscriptionOffer) this.second).offerTags.contains(this.first);
            case 9: {
                ExprParam exprParam = (ExprParam) this.first;
                // Shortens the expression text with TextHelpers.truncate, with 20 as its first
                // argument, so long expressions don't flood the message.
                return "alias " + TextHelpers.truncate(20, exprParam.expr.toString()) + ":" + exprParam.param + " = " + ((FilterConfig) this.second).name;
            }
            case 10:
                // The double cast means first must be a FunCall, whose function is looked up
                // against the Environment2 in second.
                return "params on node: "
                        + ComposeHelpersKt.getParametersWithoutResolution(
                                ((FunCall) ((ExprNode) this.first)).function,
                                (Environment2) this.second);
            case 11:
                // The node is printed only by hash code, while the copy is printed through its own
                // string form.
                return "**** compute expr on node: "
                        + ((NodeHolder2) this.first).node.hashCode()
                        + " copy = "
                        + (ExprNode) this.second;
            case 12:
                return "old node = "
                        + (ExprNode) this.first
                        + "\nrecovered node="
                        + ComposeHelpersKt.unwrapModifiedNode((FunCall) this.second);
            case 13:
                // Prints the bookmark's expression through DefaultShape.describe instead of the
                // bookmark itself.
                return "handleBookmarkDeletion - bookmark "
                        + app.effects2.DefaultShape.describe(((Bookmark) this.first).expr)
                        + " contains same uri: "
                        + (Uri) this.second
                        + " - therefore the uri cache will not be deleted";
            case 14:
                return "insertEffectAtSelected "
                        + (Effect) this.first
                        + " - node = "
                        + (ExprNode) this.second;
            case 15:
                // The timestamp in second is concatenated as-is, so its type is not checked here.
                return "added bookmark: " + (Bookmark) this.first + " with creationTimestamp: " + this.second;
            case 16:
                return "added custom effect: "
                        + (EffectFromNode) this.first
                        + " with creationTimestamp: "
                        + this.second;
            case 18:
                // The same FilterConfig payload is printed twice, once whole and once by its type
                // field.
                return "call to changeParam on "
                        + (FilterConfig) this.first
                        + " of type "
                        + ((FilterConfig) this.first).type
                        + " and value "
                        + this.second;
            case 19:
                    return "call to RandomEffect.getNewNode() - variant: " + (String) this.first + " = " + (RandomSettings) this.second;
            case 20:
                return "call to RandomEffect.getNewNode() - changing parameter " + ((FilterConfig) this.first).name + " to " + (ExprNode) this.second;
            case 21: {
                // The parameter list comes from the FunCall's function and the RandomEffect's
                // state environment, and may be null.
                List parameters = ComposeHelpersKt.getParametersWithoutResolution(
                        ((FunCall) this.first).function,
                        ((RandomEffect) this.second).state.environment);
                String answer;
                // A null list leaves the answer null, which the message then shows as "null".
                if (parameters != null) {
                    answer = CollectionUtils2.join((List) parameters, null, null, null, ExprLambda.PARAM_NAME_2, 31);
                } else {
                    answer = null;
                }

                return "call to RandomEffect.getNewNode() - NO PARAMETERS TO RANDOMIZE!! : "
                        + (Object) answer;
            }
            case 22:
                return "importing uri: " + (Uri) this.first + " of type: " + (String) this.second;
            case 23:
                // The last part repeats the effect unless the panel mode is Menu, so (e, Menu)
                // ends with "= null" and any other mode ends with the effect.
                return "currentEffectTrueFlow ("
                        + (Effect) this.first
                        + ", "
                        + (PanelMode) this.second
                        + ") = "
                        + ((PanelMode) this.second != PanelMode.Menu ? (Effect) this.first : null);
            case 25:
                return "actionProposeViewedAsEffect sourceParam: "
                        + (ExprParam) this.first
                        + " , variableParams = "
                        + (Set) this.second;
            case 26:
                return "Could not compute expr: "
                        + (Value) this.first
                        + " - expr = "
                        + (ExprNode) this.second;
            case 27:
                return "serviceGetEffectPreview ("
                        + (EffectAndVariant) this.first
                        + ") = "
                        + (ImageBitmap) this.second;
            case 28:
                // The bitmap is printed by hash code, so frames can be told apart without its full
                // string form.
                return "displaying frame "
                        + (Double) this.first
                        + " = "
                        + ((ImageBitmap) this.second).hashCode();
            // Kinds 17, 24 and any kind without its own case end here, where first must be a
            // Double.
            default:
                return "Problem creating frame "
                        + (Double) (this.first)
                        + ": "
                        + this.second;
        }
    }

    /**
     * Every kind except 17 and 24 returns the describe() string; 17 returns the created effect and
     * 24 returns kotlin.Unit.INSTANCE after the picker request.
     */
    @Override
    public final Object invoke() {
        // Each case other than 17 and 24 delegates to describe, so the returned text matches that
        // kind's describe branch exactly.
        switch (this.kind) {
            case 0:
                return this.describe();
            case 1:
                return this.describe();
            case 2:
                return this.describe();
            case 3:
                return this.describe();
            case 4:
                return this.describe();
            case 5:
                return this.describe();
            case 6:
                return this.describe();
            case 7:
                return this.describe();
            case 8:
                return this.describe();
            case 9:
                return this.describe();
            case 10:
                return this.describe();
            case 11:
                return this.describe();
            case 12:
                return this.describe();
            case 13:
                return this.describe();
            case 14:
                return this.describe();
            case 15:
                return this.describe();
            case 16:
                return this.describe();
            case 17: {
                // Builds an effect from the EffectModel in second; no log text is produced for
                // this kind.
                return ((EffectMaker) (this.first)).createEffect((EffectModel) (this.second));
            }
            case 18:
                return this.describe();
            case 19:
                return this.describe();
            case 20:
                return this.describe();
            case 21:
                return this.describe();
            case 22:
                return this.describe();
            case 23: {
                return this.describe();
            }
            case 24: {
                EditorViewModel2 editor = (EditorViewModel2) this.first;
                // Lets the user pick an image through the activity's launcher
                {
                    // The dispatcher, built from the editor, the value 19 and this context, is
                    // installed before any launch attempt, so it replaces the previous uriHandler
                    // even when nothing ends up being launched.
                    Context context = (Context) this.second;
                    editor.getViewModel().uriHandler = new LambdaDispatcher(editor, 19, context);
                    Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT").setType("*/*");
                    galleryIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
                    Intent pickIntent = new Intent("android.intent.action.PICK").setType("*/*");
                    pickIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
                    // A context that is not a MainActivity yields null, and then no picker is
                    // started.
                    MainActivity mainActivity = (context instanceof MainActivity ? (MainActivity) context : null);
                    if(mainActivity!=null) {
                        androidx.activity.result.ActivityResultLauncher launcher = mainActivity.getIntentLauncher();
                        // Without a launcher from the activity nothing is started, but the
                        // uriHandler set above stays in place.
                        if (launcher != null) {
                            ComposeHelpersKt.startActivitySafely(context, launcher, galleryIntent, pickIntent);
                        }
                    }
                }
                // Returns kotlin.Unit.INSTANCE, the value Kotlin uses for a call with no result.
                return kotlin.Unit.INSTANCE;
            }
            case 25:
                return this.describe();
            case 26:
                return this.describe();
            case 27:
                return this.describe();
            case 28:
                return this.describe();
            default:
                // Out-of-range kinds get the default describe text, which requires first to be a
                // Double.
                return this.describe();
        }

    }

}
