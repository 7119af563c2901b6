/*
 * Converts input with TextureToBitmap on source's GL context, suspending until done.
 */
package app.effect

import app.render.GlContextHolder

suspend fun processInput(source: GlContextHolder, input : Any): Any? {
    return source.runOnGl(TextureToBitmap(input, null))
}
