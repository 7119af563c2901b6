package app.effect4;

import app.effects2.EditorViewModel;
import app.effects2.ImageFormats;
import app.effects2.SaveImageRequest;
import java.io.File;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.ExpressionParser;

/**
 * The export dialog's change handler for the pending image save request (EditorViewModel.touchPoint).
 * Kind 0 takes a chosen resolution; any other kind takes a chosen format id, and the file name gets
 * that format's extension. Like the video request's setters, it copies the request as captured.
 */
public final class ExportSelectionHandler extends Lambda implements Function1 {
    public final EditorViewModel viewModel;
    public final SaveImageRequest request;
    public final int kind;

    public ExportSelectionHandler(EditorViewModel viewModel, SaveImageRequest request, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind == 0) {
            viewModel.touchPoint.setValue(SaveImageRequest.copy(request, null, null, ((Number) obj).intValue(), 0x37));
        } else {
            String format = (String) obj;
            String name = ExpressionParser.appendExtension(FilesKt.getNameWithoutExtension(request.file), ImageFormats.extensionFor(format));
            viewModel.touchPoint.setValue(SaveImageRequest.copy(request, new File(request.file.getParentFile(), name), format, 0, 0x39));
        }
        return Unit.INSTANCE;
    }
}
