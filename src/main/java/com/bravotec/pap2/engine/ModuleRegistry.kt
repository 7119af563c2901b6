package com.bravotec.pap2.engine

/**
 * The procedure modules of the language. EditSession calls [initialize] before it installs each module of
 * PrimitiveRegistry's shared procedure list (ScriptProcedures) into its environment. No file of the program
 * registers a module beyond that list, so only the language's global type conversions are loaded here.
 */
object ModuleRegistry {
    /** expr.Conversions' global table (a value made mapped, a channel set and its index, ...). */
    fun initialize() = expr.Conversions.initialize()
}
