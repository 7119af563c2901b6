package app.script

/** The language's expression node and parameter declaration, under the names that the script helpers use. */
typealias Expression = expr.ExprNode
typealias ParameterDef = expr.FilterConfig
