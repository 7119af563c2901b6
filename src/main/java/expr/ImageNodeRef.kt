package expr

import app.cache2.AppLogger
import app.effects2.DefaultShape
import expr.Color2 as Shape
import linalg.Matrices
import app.ui2.hasParentNamed

/**
 * A wrapper around a node ref so that we can make it transparently hold either
 * e.g. a constant expr, or create an image-view expr if it contains anything but an image.
 */
class ImageNodeRef(val nodeRef: NumericValue, val key: String) : NodeRef {

    val observers = java.util.ArrayList<Any>()

    /**
     * Any FunCall is wrapped even when createIfMissing is false, so a plain read can rewrite
     * nodeRef. A null node becomes a view over ConstantExpr(0) only when creating.
     */
    fun resolveImageView(createIfMissing: Boolean): FunCall? {
        val text = nodeRef.get()
        /// Maybe we're an image-view function?

        AppLogger.debugLazy("Node", DescribedNode(text, 3))
        if (hasParentNamed(text, "image-view")) {
            return text as FunCall
        }

        /// Maybe we're a constant image value?
        if (text is FunCall || createIfMissing && text is ConstantExpr) {
            return buildImageView(text)
        }

        if (text == null && createIfMissing) {
            return buildImageView(ConstantExpr(0))
        }

        return null
    }

    private fun buildImageView(expr: ExprNode?): FunCall {
        // Repeat wrapping is used unless the parameter's attributes give a wrap mode, and both
        // axes share it.
        var wrap = 10497 /* GL_REPEAT */
        val attributes = nodeRef.param.attributes
        val integer = attributes.oob2
        if (integer != null) {
            wrap = integer
        }
        val borderColor: Shape = DefaultShape.BORDER


        /// Initialize with default values and set the selected image.
        val map = linkedMapOf(
            kotlin.Pair("image", expr),
            kotlin.Pair("transform", ConstantExpr(Matrices.identity())),
            kotlin.Pair("minFilter", ConstantExpr(9728 /* GL_NEAREST */)),
            kotlin.Pair("magFilter", ConstantExpr(9728 /* GL_NEAREST */)),
            kotlin.Pair("wrapX", ConstantExpr(wrap)),
            kotlin.Pair("wrapY", ConstantExpr(wrap)),
            kotlin.Pair("borderColor", ConstantExpr(borderColor)),
        )
        // The arguments keep the insertion order listed above.
        val imageView = FunCall(CachedNode("image-view"), java.util.ArrayList<ExprNode>(), map)
        // Storing the call back in nodeRef makes the view replace the raw value.
        nodeRef.setNode(imageView)
        return imageView
    }

    override fun setNode(node: ExprNode) {
        AppLogger.debugLazy("Node", DebugLambda(this, 0, node))
        val key = key
        // An unspecified image replaces the whole node and drops the view. Other keys set one
        // argument, and the write is lost when resolve returns null.
        if (key == "image" && (node as? ConstantExpr)?.value == UnspecifiedValue.instance) {
            nodeRef.setNode(node)
        } else {
            resolveImageView(true)?.setArgument(key, node)
        }
    }

    override fun get(): ExprNode? {
        val resolveImageView = resolveImageView(false)
        return resolveImageView?.getArgument(key)
    }

    override fun add2(observer: Any) {
        // The lock keeps the local list and nodeRef's registrations in step.
        synchronized(this) {
            observers.add(observer)
            nodeRef.add2(observer)
        }
    }

    override fun remove2(observer: Any) {
        synchronized(this) {
            observers.remove(observer)
            nodeRef.remove2(observer)
        }
    }
}
