package app.model

import app.cache.ModalCache
import app.cache.ResultCache
import app.render.GlContextHolder

/** The GL context that the engine's cache of results renders in: a ModalCache's holder; other caches have none. */
fun unwrapModel(cache: ResultCache): GlContextHolder? = (cache as? ModalCache)?.glContextHolder
