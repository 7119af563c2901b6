/*
 * Compiles parsed s-expression data (cons cells, symbols and literals) into an ExprNode tree, and
 * turns type expressions into DataType values. compile checks the head symbol of a list for the
 * special forms quote, begin, set!, let, if and lambda, and treats any other list as a function
 * call whose keyword items become control flags. compile and parseType call each other: a :type
 * option or a NodeHolder goes through parseType, and a :default list goes back through compile.
 * typeDefinitions is filled in init before any call, so parseType can use it as an alias table.
 * The engine is read only to inherit lambda parameter settings from an existing function.
 */
package expr

import expr.ConsCell as Pair
import expr.NameKey as Symbol
import util.Logger
import util.firstOfPair
import util.flowOfValue
import util.secondOfNestedPair

/**
 * engine may be null; in that case an :inherit option on a lambda parameter is logged and the
 * parameter is kept exactly as written.
 */
class ExpressionCompiler(val engine: Environment2?) {
    /**
     * Maps an alias name to a parsed but unconverted type expression, which parseType converts
     * again each time it meets that bare name.
     */
    val typeDefinitions: Map<String, Pair>

    init {
        // The !! makes construction throw if parseTypeTag yields null, so typeDefinitions never
        // holds a null expression.
        val typeQuery = SExprParser("<struct color: <rgba> position: <mat4>>").parseTypeTag()!!
        typeDefinitions = mapOf("lightSource" to typeQuery)
    }

    /**
     * quoted is true only for the operand of a quote form; in that mode a list becomes a constant
     * and a symbol falls through to ConstantExpr instead of becoming a variable reference. For
     * example, (quote (a b)) gives QuoteExpr(ConstantExpr((a b))).
     */
    fun compile(data: Any, quoted: Boolean): ExprNode {
        if (data is Pair) {
            if (quoted) {
                // The whole list is kept as data, and none of its items are compiled.
                return ConstantExpr(data)
            }
            val car = data.car
            val cdr = data.cdr
            if (car is Symbol) {
                when (car.name) {
                    "quote" -> return QuoteExpr(compile(if (cdr is Pair) cdr.car else cdr, true))
                    "begin" -> {
                        // The items are collected while the tail is still a Pair, so a dotted
                        // final tail is not included.
                        val parts: MutableList<Any> = ArrayList()
                        var next: Any = cdr
                        while (next is Pair) {
                            parts.add(next.car)
                            next = next.cdr
                        }
                        val capacity = parts.size
                        // Each item is compiled in source order, so (begin a b) gives a ListExpr
                        // of two CachedNodes, and an empty (begin) gives an empty ListExpr.
                        val items: MutableList<ExprNode> = ArrayList(capacity)
                        for (element in parts) {
                            items.add(compile(element, false))
                        }
                        // The nodes are copied into an ArrayList of nullable ExprNode before they
                        // are handed to ListExpr.
                        val arrayList = ArrayList<ExprNode?>(items)
                        return ListExpr(arrayList)
                    }

                    "set!" -> {
                        // The set! target comes from firstOfPair and its value from
                        // secondOfNestedPair; both are checked before either is used.
                        if (firstOfPair(data) !is Symbol || secondOfNestedPair(data) == null) {
                            throw ExpressionException("First argument of set! must be a symbol and second argument must be an expression")
                        }
                        val target = firstOfPair(data) as Symbol
                        // The compiled value expression is passed first and the variable name
                        // second.
                        return SetExpr(
                            compile(secondOfNestedPair(data)!!, false),
                            target.name
                        )
                    }

                    "let" -> {
                        // A missing binding list throws at once, before any binding is read.
                        val parameterList: Any = firstOfPair(data)
                            ?: throw ExpressionException("Let requires a parameter list")
                        val parameters: MutableList<FilterConfig> = ArrayList()
                        val arguments: MutableList<ExprNode> = ArrayList()
                        // Each binding must be a list whose head is a symbol and whose tail is a
                        // Pair; items after the value expression are not read.
                        for (parameter in flowOfValue(parameterList)) {
                            if (parameter !is Pair) {
                                throw ExpressionException("Let parameter list: improper syntax")
                            }
                            if (parameter.car !is Symbol) {
                                throw ExpressionException("Let parameter must be a symbol")
                            }
                            // A let variable is untyped and has no default.
                            parameters.add(FilterConfig((parameter.car as Symbol).name, AnyType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820))
                            if (parameter.cdr !is Pair) {
                                throw ExpressionException("Let parameter list: improper syntax")
                            }
                            // The value expressions are kept in the same order as the names, so
                            // the call binds each one by position.
                            arguments.add(compile((parameter.cdr as Pair).car, false))
                        }
                        val body = secondOfNestedPair(data)
                            ?: throw ExpressionException("Let requires a parameter list")
                        // let is compiled as a lambda that is applied at once: (let ((x 1)) body)
                        // becomes a FunCall of LambdaExpr([x], body) with the argument 1 and no
                        // control flags.
                        return FunCall(LambdaExpr(parameters, compile(body, false), null, null, 12), arguments, HashMap<Any?, Any?>())
                    }

                    "if" -> {
                        // The condition is required and is compiled before the branches.
                        val condition = firstOfPair(data)
                            ?: throw ExpressionException("if requires a condition")
                        val condExpr = compile(condition, false)
                        val thenBranch = secondOfNestedPair(data)
                            ?: throw ExpressionException("if requires a then statement")
                        val thenExpr = compile(thenBranch, false)
                        // The else branch is read one cell further along the form; when it is
                        // absent, elseExpr is null and IfExpr receives no else node.
                        val elseBranch = if (cdr is Pair) secondOfNestedPair(cdr) else null
                        val elseExpr = if (elseBranch != null) compile(elseBranch, false) else null
                        return IfExpr(condExpr, thenExpr, elseExpr)
                    }

                    "lambda" -> {
                        // The parameter list may be a proper list, a list ending in a dotted
                        // symbol, or an empty list. Its items can be plain symbols, (param ...),
                        // (type ...) or (name ...) lists.
                        var params: Any? = firstOfPair(data)
                            ?: throw ExpressionException("lambda requires a parameter list")
                        val parameters: MutableList<FilterConfig> = ArrayList()
                        var name: String? = null
                        var lastType: DataType? = null
                        // params is set to null once a non-Pair tail has been handled, and that
                        // ends the walk.
                        while (params != null) {
                            if (params is Pair) {
                                val x = params.car
                                params = params.cdr
                                if (x is Symbol) {
                                    // A bare symbol gives an untyped parameter with no options.
                                    parameters.add(FilterConfig(x.name, AnyType.INSTANCE, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741820))
                                } else if (x is Pair) {
                                    val head = x.car
                                    val symbol = (head as? Symbol)?.name
                                    when (symbol) {
                                        "param" -> {
                                            val paramSymbol = x.cdr
                                            // The form (param <symbol> ...) is required, and
                                            // everything after the name is read as keyword and
                                            // value pairs.
                                            if (paramSymbol !is Pair || paramSymbol.car !is Symbol) {
                                                throw ExpressionException("Expecting explicit parameter to have a name")
                                            }
                                            val paramName = (paramSymbol.car as Symbol).name
                                            var paramType: DataType = AnyType.INSTANCE
                                            var shortDisplayName: String? = null
                                            var displayName: String? = null
                                            var default: Any? = null
                                            var lazy: ma.k_2? = null
                                            var icon: Any? = null
                                            var priority: Int? = null
                                            var inherit: NamedField? = null
                                            var idealRange: ta.a_2? = null
                                            var standardRange: ta.a_2? = null
                                            var definitionRange: ta.a_2? = null
                                            var groups: MutableSet<String>? = null
                                            // options steps through the list two cells per round:
                                            // the key cell, then its value cell.
                                            var options: Any = paramSymbol.cdr
                                            while (options is Pair) {
                                                val texpr2 = options
                                                options = texpr2.cdr
                                                val key = texpr2.car

                                                // Every key must be a symbol; a string or a number
                                                // in key position throws.
                                                val keySymbol = key as? Symbol
                                                    ?: throw ExpressionException("Expecting a parameter argument name such as :type or :default")
                                                // A key with nothing after it throws rather than
                                                // taking a null value.
                                                val valueCell = options as? Pair
                                                    ?: throw ExpressionException("Expecting a value for argument: $keySymbol")
                                                val keyValue = valueCell.car
                                                when (keySymbol.name) {
                                                    ":type" -> {
                                                        // The :type value has to be a NodeHolder; its node
                                                        // is converted by parseType, so (param x :type
                                                        // <float>) gives the type FloatType.
                                                        paramType = (keyValue as? NodeHolder)?.let { parseType(it.node) }
                                                            ?: throw ExpressionException("Expecting a type after :type but got: $keyValue")
                                                    }

                                                    ":lazy" -> {
                                                        val lazyValue = keyValue as? Boolean
                                                            ?: throw ExpressionException("Expecting a boolean after :lazy but got: $keyValue")
                                                        // The boolean is captured in a closure that is
                                                        // passed to the ma.k_2 constructor.
                                                        lazy = ma.k_2 { lazyValue }
                                                    }

                                                    ":default" -> {
                                                        // A list default is compiled to an expression, and
                                                        // any other value is stored as it is: :default (+ 1
                                                        // 2) becomes a FunCall, while :default 5 stays the
                                                        // number 5.
                                                        default = if (keyValue is Pair) compile(keyValue, false) else keyValue
                                                    }

                                                    ":groups" -> {
                                                        // Symbols and string literals are added in order,
                                                        // and a LinkedHashSet collapses duplicates. Other
                                                        // items are skipped, and a value that is not a list
                                                        // gives an empty set.
                                                        val lastGroup = LinkedHashSet<String>()
                                                        var next: Any? = keyValue as? Pair
                                                        while (next is Pair) {
                                                            val nextText = next
                                                            next = nextText.cdr
                                                            val nextElement = nextText.car
                                                            if (nextElement is Symbol) {
                                                                lastGroup.add(nextElement.name)
                                                            } else if (nextElement is StringLiteral) {
                                                                lastGroup.add(nextElement.text)
                                                            }
                                                        }
                                                        groups = lastGroup
                                                    }

                                                    ":icon" -> {
                                                        // A string literal is unwrapped to its text; any
                                                        // other value is kept as it is.
                                                        icon = (keyValue as? StringLiteral)?.text ?: keyValue
                                                    }

                                                    ":displayName" -> {
                                                        // A value that is not a string literal is stored as
                                                        // its toString text.
                                                        displayName = (keyValue as? StringLiteral)?.text ?: keyValue.toString()
                                                    }

                                                    ":shortDisplayName" -> {
                                                        shortDisplayName = (keyValue as? StringLiteral)?.text ?: keyValue.toString()
                                                    }

                                                    ":inherit" -> {
                                                        // only the first two entries are read
                                                        val inheritNames: MutableList<String> = ArrayList()
                                                        // index counts every item it reads, including items
                                                        // that are neither strings nor symbols. Such an item
                                                        // takes one of the two slots without adding a name,
                                                        // so the size check below then throws.
                                                        var index = 0
                                                        for (item in flowOfValue(keyValue)) {
                                                            if (index >= 2) {
                                                                break
                                                            }
                                                            if (item is StringLiteral) {
                                                                inheritNames.add(item.text)
                                                            } else if (item is Symbol) {
                                                                // A symbol is added through toString, while a string
                                                                // literal gives its text.
                                                                inheritNames.add(item.toString())
                                                            }
                                                            index++
                                                        }
                                                        // For example, ("blur" radius) gives
                                                        // NamedField("blur", radius as printed), which is
                                                        // the function name and then the field name.
                                                        if (inheritNames.size != 2) {
                                                            throw ExpressionException("Expecting a list with 2 strings after :inherit but got: $keyValue")
                                                        }
                                                        inherit = NamedField(inheritNames[0], inheritNames[1])
                                                    }

                                                    ":priority" -> {
                                                        // A value that is not a number leaves priority null
                                                        // and raises no error.
                                                        priority = (keyValue as? Number)?.toInt()
                                                    }

                                                    ":definitionRange" -> {
                                                        // All three ranges go through parseRange, so each
                                                        // one must be a two-item list of bounds.
                                                        definitionRange = parseRange(keyValue)
                                                    }

                                                    ":idealRange" -> {
                                                        idealRange = parseRange(keyValue)
                                                    }

                                                    ":standardRange" -> {
                                                        standardRange = parseRange(keyValue)
                                                    }

                                                    else -> {
                                                        // Any other keyword throws, which rejects typos such
                                                        // as :defualt.
                                                        throw ExpressionException("Unknown parameter argument: $keySymbol")
                                                    }
                                                }
                                                options = valueCell.cdr
                                            }
                                            // The parameter is first built from its own options
                                            // only; inheritance is merged in after this.
                                            var parameter = FilterConfig(
                                                // Slots 15 to 17 and 23 fill the attributes icon, displayName,
                                                // shortDisplayName and priority.
                                                paramName, paramType, default, emptyList<Any>(), null, lazy, null, groups, null,
                                                definitionRange, standardRange, idealRange, null, inherit,
                                                icon, displayName, shortDisplayName, null, null, null, null, null, priority,
                                                null, null, null, null, null, null, null
                                            )

                                            val parameterInherit = inherit
                                            // Inheritance is tried only when an :inherit option
                                            // was given.
                                            if (parameterInherit != null) {
                                                if (engine != null) {
                                                    val inheritedParameterFunctionName = parameterInherit.function
                                                    val inheritedParameterValueName = parameterInherit.field
                                                    // The function name is looked up in the engine, its
                                                    // payload is cast to FunctionDef, and the field is
                                                    // looked up by name. If any step yields null, the
                                                    // parameter is kept as written.
                                                    val inheritedParameter =
                                                        (engine.findVariable(inheritedParameterFunctionName)?.payload as? FunctionDef)
                                                            ?.parametersByName?.get(inheritedParameterValueName)
                                                    if (inheritedParameter != null) {
                                                        Logger.debug("dataToNode") { "Inheriting parameter $inheritedParameter" }
                                                        // In the merged parameter its own values win and the
                                                        // inherited ones fill gaps. The type counts as unset
                                                        // only when it is AnyType, and an empty
                                                        // otherDefaultValues list takes the inherited one.
                                                        // owner always comes from the inherited parameter,
                                                        // and the positions passed as null here are taken
                                                        // from neither.
                                                        val parameter2 = FilterConfig(
                                                            parameter.name,
                                                            if (parameter.type == AnyType.INSTANCE) inheritedParameter.type else parameter.type,
                                                            parameter.value ?: inheritedParameter.value,
                                                            parameter.otherDefaultValues.ifEmpty {
                                                                inheritedParameter.otherDefaultValues
                                                            },
                                                            parameter.enabled ?: inheritedParameter.enabled,
                                                            parameter.transform ?: inheritedParameter.transform,
                                                            parameter.clipped ?: inheritedParameter.clipped,
                                                            parameter.tags ?: inheritedParameter.tags,
                                                            parameter.label ?: inheritedParameter.label,
                                                            null, null, null,
                                                            parameter.extras ?: inheritedParameter.extras,
                                                            inheritedParameter.owner,
                                                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
                                                        )
                                                        // The inherited attributes are copied first and the
                                                        // parameter's own non-null attributes second, so
                                                        // with both present the parameter's own value
                                                        // overwrites the inherited one; swapping the two
                                                        // loops would reverse that.
                                                        for (entry in (inheritedParameter.attributes.values as Map<Any?, Any?>).entries) {
                                                            (parameter2.attributes.values as HashMap<Any?, Any?>)[entry.key] = entry.value
                                                        }
                                                        for (entry in (parameter.attributes.values as Map<Any?, Any?>).entries) {
                                                            if (entry.value != null)
                                                                (parameter2.attributes.values as HashMap<Any?, Any?>)[entry.key] = entry.value
                                                        }
                                                        parameter = parameter2
                                                    }
                                                } else {
                                                    // Without an engine the inheritance is only logged,
                                                    // and the parameter keeps its own settings.
                                                    Logger.info(
                                                        "dataToNode",
                                                        "No environment to inherit $parameterInherit for ${parameter.name}"
                                                    )
                                                }
                                            }
                                            parameters.add(parameter)
                                        }

                                        "type" -> {
                                            // (type <t>) sets the lambda's output type; a second
                                            // type item throws.
                                            val expr =
                                                firstOfPair(x)
                                            val type: DataType =
                                                (expr as? NodeHolder)?.let { parseType(it.node) }
                                                    ?: throw ExpressionException("Expecting a type after type but got: $expr")
                                            if (lastType != null) {
                                                throw ExpressionException("output type specified multiple times in parameter list")
                                            }
                                            lastType = type
                                        }

                                        else -> {
                                            // (name x) accepts a symbol, a string literal or a
                                            // plain String. Any other list head leaves nameValue
                                            // null and throws below.
                                            val nameValue: String? = if (head is Symbol && head.name == "name") {
                                                val expr = firstOfPair(x)
                                                when (expr) {
                                                    is Symbol -> expr.name
                                                    is StringLiteral -> expr.text
                                                    is String -> expr
                                                    else -> throw ExpressionException("Expecting a string after name but got: $expr")
                                                }
                                            } else {
                                                null
                                            }
                                            if (nameValue == null) {
                                                throw ExpressionException("expecting a param or type expression in parameter list")
                                            }
                                            // Only one name item is allowed per parameter list.
                                            if (name != null) {
                                                throw ExpressionException("name specified multiple times in parameter list")
                                            }
                                            name = nameValue
                                        }
                                    }
                                } else {
                                    // A list item that is neither a symbol nor a list throws.
                                    throw ExpressionException("parameter must be a symbol: $x")
                                }
                            } else {
                                // A symbol in tail position, as in (a . rest), adds a last
                                // parameter whose fifth argument is true and whose final number
                                // differs from the other parameters. An empty-list tail simply
                                // ends the list, and any other tail throws.
                                if (params is Symbol) {
                                    parameters.add(FilterConfig(params.name, AnyType.INSTANCE, null, null, true, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741804))
                                } else if (params !is EmptyList) {
                                    throw ExpressionException("List expected for parameter list")
                                }
                                // This ends the loop, since a non-Pair tail has no further cells
                                // to walk.
                                params = null
                            }
                        }
                        val funBody = secondOfNestedPair(data)
                            ?: throw ExpressionException("lambda requires a body")
                        // With no type item, the output type is AnyType, and the name stays null
                        // unless a name item was given.
                        return LambdaExpr(parameters, compile(funBody, false), lastType ?: AnyType.INSTANCE, name, null)
                    }
                }
            }
            // default - function call
            val arguments: MutableList<ExprNode> = ArrayList()
            // A LinkedHashMap keeps the control flags in the order they appear in the call.
            val controlFlags: HashMap<String, ExprNode> = LinkedHashMap()
            // The head is compiled like any other item, so it can be a symbol or an expression
            // such as a lambda form.
            val functionToCall = compile(car, false)
            if (cdr is Pair) {
                var args: Any = cdr
                var key: String? = null
                while (true) {
                    if (args !is Pair) {
                        break
                    }
                    val expr = args
                    args = expr.cdr
                    val texpr = expr.car
                    // When a keyword was the item just before, this item is compiled as that
                    // keyword's value. For example, (f 1 :scale 2 3) gives the arguments [1, 3]
                    // and the flags {scale: 2}. A keyword at the very end has no value and is
                    // dropped.
                    if (key != null) {
                        controlFlags[key] = compile(texpr, false)
                        key = null
                    } else {
                        if (texpr is Symbol && texpr.name.startsWith(':')) { // control flag
                            // The leading ':' is removed, so :scale is stored under the key
                            // "scale".
                            key = texpr.name.substring(1)
                        } else {
                            arguments.add(compile(texpr, false))
                        }
                    }
                }
            }
            return FunCall(functionToCall, arguments, controlFlags)
        } else if (data is Symbol && !quoted) {
            // An unquoted symbol becomes a reference that is looked up by its name.
            return CachedNode(data.name)
        } else if (data is NodeHolder) {
            // A NodeHolder compiles to its DataType held as a constant, even inside a quote.
            return ConstantExpr(parseType(data.node))
        } else {
            // Literals and quoted symbols are kept unchanged as constants.
            return ConstantExpr(data)
        }
    }

    @Throws(ExpressionException::class)
    fun parseType(pair: Pair): DataType {
        val name = pair.car as? Symbol ?: throw ExpressionException("Incorrect type expression: $pair")
        val tail = pair.cdr as? Pair
        val arg1 = tail?.car
        // A list in first-argument position is parsed at once as an element type, even before the
        // head name is checked.
        val arrayType: DataType? = if (arg1 is Pair) {
            parseType(arg1)
                ?: throw ExpressionException("Incorrect array type expression")
        } else {
            null
        }
        // isSingle is true only when exactly one argument follows the head.
        val isSingle = tail?.cdr == EmptyList.instance
        val resultType: DataType = when {
            // A container type needs exactly one list argument: (list (float)) gives
            // ListType2(FloatType) and (hlist (float)) gives ListType. A single list argument
            // under any other head, union and struct included, throws here.
            arrayType != null && isSingle -> {
                when (name.name) {
                    "hlist" -> ListType(arrayType)
                    "list" -> ListType2(arrayType)
                    "array" -> ArrayType(arrayType)
                    "mapped" -> MappedType(arrayType)
                    else -> throw ExpressionException("Unknown type expression: " + name.name)
                }
            }
            name.name == "union" -> {
                // named field types
                if (tail == null) throw ExpressionException("Incorrect union type expression")
                // Arguments are read as alternating field name and type expression, e.g. (struct x
                // (float) y (float)), each pair by StructFieldParser (kind 0 a struct's, 1 a
                // union's): a keyword name loses its ':', as the type prints it (:constant <double>).
                UnionType(flowOfValue(tail).chunked(2).map {
                    StructFieldParser(this, 1).parse(it).let { field -> kotlin.Pair(field.x, field.y) }
                }.toList())
            }
            name.name == "struct" -> {
                // named field types
                if (tail == null) throw ExpressionException("Incorrect struct type expression")
                // Each name and type pair becomes one field, in source order.
                StructType(flowOfValue(tail).chunked(2).map {
                    StructFieldParser(this, 0).parse(it).let { field -> kotlin.Pair(field.x, field.y) }
                }.toList())
            }

            else -> {
                // basic types
                if (tail != null) {
                    // Basic types take no arguments, so (float) is valid and (float x) throws.
                    throw ExpressionException("Incorrect type expression: $pair")
                }
                when (name.name) {
                    // any and transform read back what a lambda and a transform parameter print.
                    "any" -> AnyType.INSTANCE
                    "transform" -> TransformType
                    "unspecified" -> UnspecifiedType.INSTANCE
                    "boolean" -> BooleanType.INSTANCE
                    "int" -> IntType.INSTANCE
                    "float" -> FloatType.INSTANCE
                    "double" -> DoubleType.INSTANCE
                    "string" -> StringType.INSTANCE
                    "rgba" -> RgbaType.INSTANCE
                    "vec3" -> Vec3Type.INSTANCE
                    "vec2" -> Vec2Type.INSTANCE
                    "vec4" -> Vec4Type.INSTANCE
                    "mat2" -> Mat2Type.INSTANCE
                    "mat3" -> Mat3Type
                    "mat4" -> Mat4Type
                    "image" -> ImageType.INSTANCE
                    "image-view" -> ImageViewType.INSTANCE
                    "procedure" -> ProcedureType.INSTANCE
                    "symbol" -> SymbolType.INSTANCE
                    // The components of a vector or colour are numbers, as their parameters print.
                    "number" -> NumberType()
                    else -> {
                        // An unknown name falls back to the alias table. For example,
                        // (lightSource) converts the stored struct expression, which has an rgba
                        // color field and a mat4 position field.
                        typeDefinitions[name.name]?.let { parseType(it) }
                            ?: throw ExpressionException("Unknown type expression " + name.name)
                    }
                }
            }
        }

        // Every branch above either produces a DataType or throws, so no null reaches the caller.
        return resultType
    }

    companion object {
        @JvmStatic
        @Throws(ExpressionException::class)
        fun parseRange(x: Any?): ta.a_2 {
            if (x is Pair) {
                val tail = x.cdr
                if (tail is Pair) {
                    // A bound prints as a double, so an unbounded side (-Infinity or Infinity) reads back as one.
                    fun bound(b: Any?) = b as? Number ?: (b as? Symbol)?.name?.toDoubleOrNull()?.takeIf { it.isInfinite() }
                    // A bound is accepted if it is a Number, or a symbol whose name parses as an
                    // infinite double. A symbol naming a finite number gives null, and so does the
                    // range.
                    val start = bound(x.car)
                    val end = bound(tail.car)
                    if (start != null && end != null) {
                        // For example, (0 1) gives ta.a_2(0.0, 1.0), and (0 Infinity) gives an
                        // upper bound of positive infinity.
                        return ta.a_2(start.toDouble(), end.toDouble())
                    }
                }
            }
            // This also covers a single-item list, a value that is not a list, and a bound that is
            // neither a number nor an infinite symbol.
            throw ExpressionException("Range has incorrect syntax. Expected (<from> <to>) but got: $x")
        }
    }
}
