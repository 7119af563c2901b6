/*
 * Points the provider's retriever at the resolved source and stores the loader's frame for uri in
 * result.
 */
package app.video

import android.net.Uri
import app.bitmap.RetrieverMediaProvider
import expr.EvalContext
import kotlin.jvm.internal.Ref

suspend fun loadUri(
    result: Ref.ObjectRef<Any?>,
    context: EvalContext,
    uri: Uri,
    percent: Double,
) {
    val time = percent.toFloat()
    val provider = context.dataProvider as RetrieverMediaProvider
    // resolve runs twice: the first result keys the frame lookup, the second picks the retriever
    // source.
    val resolved = provider.resolve(uri)
    val source = provider.resolve(resolved)
    // Only reopen the data source when it points somewhere new
    if (provider.currentUri != source) {
        provider.retriever.setDataSource(provider.context, source)
        provider.currentUri = source
    }
    // percent reaches getFrame as a Float, unscaled.
    result.element = provider.loader.getFrame(resolved, time)
}
