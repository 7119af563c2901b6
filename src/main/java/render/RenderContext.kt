package render

/** The GL state that the activity hands to the renderer: worker, EGL context and texture manager. */
typealias RenderContext = app.render.GlContextHolder
