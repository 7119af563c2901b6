package com.bravotec.pap2.engine

import expr.CachedNode
import expr.ExprNode
import expr.FilterConfig

/** The named arguments of a call that hands each parameter on under its own name. */
fun toArgumentMap(params: List<FilterConfig>): MutableMap<String, ExprNode> =
    params.associateTo(LinkedHashMap()) { it.name to CachedNode(it.name) }
