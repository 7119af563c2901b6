package com.bravotec.pap2.engine

import expr.CachedNode
import expr.ExprNode
import expr.FilterConfig

/** The arguments that hand each of [params] on under its own name: name -> a reference to that parameter. */
fun toArgumentMap(params: List<FilterConfig>): LinkedHashMap<String, ExprNode> =
    params.associateTo(LinkedHashMap()) { it.name to CachedNode(it.name) }
