package app.gl

import app.cache.ModalCache
import app.cache.ResultCache
import app.render.GlContextHolder

/** The GL state of the renderer that evaluates into [cache], or null when the cache has none. */
fun glEnvironment(cache: ResultCache?): GlContextHolder? = (cache as? ModalCache)?.glContextHolder
