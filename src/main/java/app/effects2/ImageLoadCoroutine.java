/*
 * A coroutine block reads an image from a content URI, decodes it into a bitmap and turns it into
 * an expression node with decodeGrid. It installs that node as the owner's stable expression,
 * recorded in history. A failure at any step becomes an ErrorEvent, which goes to every registered
 * listener and to the message bus. apply builds a fresh copy through create, with the same
 * context, URI and owner, and runs its step with Unit.
 */
package app.effects2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.HashSet;

public final class ImageLoadCoroutine extends suspending.SuspendBlock implements functions.BiCallback
{
    public final Context context;
    public final Uri uri;
    public final EditorViewModel2 owner;

    public ImageLoadCoroutine(final Context context, final Uri uri, final EditorViewModel2 editorViewModel2, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.owner = editorViewModel2;
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        final ImageLoadCoroutine coroutine = (ImageLoadCoroutine) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.runStep(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        final Uri uri = this.uri;
        final EditorViewModel2 owner = this.owner;
        return new ImageLoadCoroutine(this.context, uri, owner, continuation);
    }

    @Override
    public final Object runStep(final Object result) {
        final EditorViewModel2 owner = this.owner;
        final Uri uri = this.uri;
        // throwIfFailure rethrows if the value passed to runStep is a failure result.
        runtime.Checks.throwIfFailure(result);
        try {
            final InputStream openInputStream = this.context.getContentResolver().openInputStream(uri);
            Bitmap decodeStream;
            // The content resolver may return null. That case and a bitmap that fails to decode
            // both end in the same "Could not open image" error.
            if (openInputStream != null) {
                try {
                    decodeStream = BitmapFactory.decodeStream(openInputStream);
                }
                finally {
                    // The stream is closed in finally, so it is released even if decoding throws.
                    openInputStream.close();
                }
            }
            else {
                decodeStream = null;
            }
            if (decodeStream == null) {
                throw new Exception("Could not open image");
            }
            final expr.ExprNode newSingleNode = app.colorpicker.ChartUtils.decodeGrid(decodeStream, uri, new app.actions.ModelActions(owner, 6));
            if (newSingleNode == null) {
                throw new Exception("Could not decode image");
            }
            app.cache2.AppLogger.INSTANCE.debug(EditorViewModel2.glErrorChecker.getTag(), new expr.DescribedNode(newSingleNode, 11));
            // This runs only after decodeGrid returns a non-null node.
            owner.getModel().setStableExprWithHistory(newSingleNode);
        }
        catch (Exception ex) {
            final HashSet listeners = tools.Listeners.all;
            // The listeners get the text of the exception itself, while the bus event built below
            // uses only its message, which can be null.
            final String message = "There was a problem while opening the LabCode: " + ex;
            runtime.Checks.checkParameter(message, "message");
            final bus.ErrorEvent event = new bus.ErrorEvent(message);
            // Listeners come from a HashSet, so they are called in no fixed order.
            for (final functions.Callback listener : (HashSet<functions.Callback>) listeners) {
                listener.apply(event);
            }
            core.AppRegistry.messageBus.post(new bus.ErrorEvent("There was a problem while opening the LabCode: " + ex.getMessage()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
