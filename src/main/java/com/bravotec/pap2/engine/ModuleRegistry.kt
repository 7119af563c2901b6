package com.bravotec.pap2.engine

/**
 * The procedure modules of the language. EditSession calls [initialize] before it installs each module of
 * PrimitiveRegistry's shared procedure list (ScriptProcedures) into its environment. No file of the program
 * registers a module beyond that list, so there is nothing more to load here.
 */
object ModuleRegistry {
    /** The global type conversions (expr.Conversions: a value made mapped, a channel set and its index, ...) come in with the language. */
    fun initialize() = expr.Conversions.initialize()
}
