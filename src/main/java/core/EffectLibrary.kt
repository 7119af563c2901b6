package core

import prefs.Dials

/**
 * The session's library of effects, bound in its Lisp environment under the session's registry
 * name so that programs reach the effects of the session they run in.
 */
class EffectLibrary(val session: EditSession, val dials: Dials)
