package app.ui2

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.appcompat.widget.e3_2
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.effects2.EditSession
import app.effects2.EditorViewModel
import app.effects2.ItemBase
import app.effects2.ItemList
import app.effects2.NamedEffect
import app.effects2.NodeOperation
import app.effects2.ParamItem
import app.debug.ui.PlusOptionCard
import app.debug.ui.ProOptionsContent
import app.imagefx.ui.ProductDetailsSection
import app.tiers.PurchasePreference
import app.media.ModelContext
import app.video.DurationType
import billing.IapViewModel
import expr.CachedNode
import expr.Environment2
import expr.ExprNode
import expr.FilterConfig
import expr.FunctionDef
import expr.LambdaExpr
import app.cache2.FormatUtils

/**
 * Recursive match: a ParamItem matches when its itemId equals the layer id or the effect id, so
 * with a null layer only the effect id can match. An ItemList matches when any child does, so an
 * empty list never matches.
 */
private fun matchesFilter(
    layer: NodeOperation?,
    effect: NamedEffect,
    param: ItemBase,
): Boolean =
    when (param) {
        is ParamItem -> param.itemId == layer?.id || param.itemId == effect.id
        is ItemList -> param.items.any { matchesFilter(layer, effect, it) }
    }

val emptyBundle = e3_2(null, null, null)
private val emptyIntArray = IntArray(0)
val EMPTY_OBJECTS: Array<Any?> = emptyArray()

/**
 * Parameter name that getParametersWithoutResolution drops from a function's parameter list.
 */
const val RESOLUTION_PARAM = "resolution"

/**
 * A CachedNode resolves through the variable it names; null when the variable is absent or its
 * payload is not a FunctionDef. A LambdaExpr is evaluated, and a non-null result that is not a
 * FunctionDef throws ClassCastException from the cast.
 */
fun resolveFunction(
    node: ExprNode,
    env: Environment2,
): FunctionDef? =
    when (node) {
        is CachedNode -> (env.findVariable(node.name)?.payload as? FunctionDef)
        is LambdaExpr -> FormatUtils.tryEvaluate { env.evaluate(node) } as FunctionDef?
        else -> null
    }

/**
 * Returns a new list that excludes any parameter named RESOLUTION_PARAM, so a function whose only
 * parameter is "resolution" gives an empty list. Returns null for other node kinds or when the
 * CachedNode lookup finds no FunctionDef.
 */
fun getParametersWithoutResolution(
    node: ExprNode,
    env: Environment2,
): ArrayList<FilterConfig>? {
    val parameters =
        when (node) {
            is LambdaExpr -> node.parameters
            is CachedNode -> (env.findVariable(node.name)?.payload as? FunctionDef)?.parameters
            else -> null
        }
    return parameters?.filterTo(ArrayList()) { it.name != RESOLUTION_PARAM }
}

@Composable
fun showPlusPlanCard(
    strings: ModelContext,
    iapViewModel: IapViewModel,
    model: EditSession,
    enableLicense: (Boolean) -> Unit,
) {
    val billingManager = iapViewModel.billingManager
    // The flow starts from an empty map, so the product and price stay null until the first
    // purchase update arrives.
    val purchases = billingManager.purchaseUpdates.collectAsState(emptyMap()).value

    // extract only monthly plan
    val plusProduct = purchases["up_plus_sub"]
    val subOfferDetails = plusProduct?.subscriptionOfferDetails
    val monthlyOffer = subOfferDetails?.firstOrNull { it.basePlanId == "monthlyplus" }

    val pricingPhaseList = monthlyOffer?.pricingPhases?.pricingPhaseList
    // Only the first pricing phase of the monthly base plan supplies the displayed price.
    val phase = pricingPhaseList?.get(0)
    val formattedPrice = phase?.formattedPrice

    // Computed once per composition. With 30 entries for Plus and 10 for Free, the card reads "20
    // extra effects".
    val freePacks = remember { model.entry(PurchasePreference.Plus) - model.entry(PurchasePreference.Free) }

    val description =
        """
        - $freePacks extra effects (compared to FREE)
        - save images at up to 12MP resolution
        - save images in lossless PNG format  
        - access intermediate settings for resolution and duration of videos
        - create custom effects
    """
            .trimIndent()

    Card(
        Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
    ) {
        PlusOptionCard(
            strings = strings,
            description = description,
            iapViewModel = iapViewModel,
            plusProduct = plusProduct,
            monthlyPlusPrice = formattedPrice,
            enableLicense = enableLicense,
        )
    }
}

@Composable
fun showProOneTimeCard(
    strings: ModelContext,
    iapViewModel: IapViewModel,
    model: EditSession,
) {
    val billingManager = iapViewModel.billingManager
    val purchases = billingManager.purchaseUpdates.collectAsState(emptyMap()).value

    val proProduct = purchases["onetime_pro"]
    val productDetails = proProduct?.oneTimePurchaseOfferDetails
    val formattedPrice = productDetails?.formattedPrice

    val freePacks = remember { model.entry(PurchasePreference.Pro) - model.entry(PurchasePreference.Free) }

    Card(
        Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
    ) {
        ProductDetailsSection(
            strings = strings,
            formattedPrice = formattedPrice,
            proProduct = proProduct,
            iapViewModel = iapViewModel,
        )
    }
}

fun getFilePathFromUri(
    context: Context,
    uri: Uri,
): String? {
    var filePath: String? = null

    // Check for DocumentProvider URI
    if (DocumentsContract.isDocumentUri(context, uri)) {
        // ExternalStorageProvider
        if ("com.android.externalstorage.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            // A document id such as "primary:DCIM/a.jpg" splits into the volume "primary" and the
            // relative path "DCIM/a.jpg".
            val split = docId.split(":".toRegex()).toTypedArray()
            val type = split[0]

            // Only the primary volume maps to a path; ids on any other volume leave filePath null.
            if ("primary".equals(type, ignoreCase = true)) {
                filePath = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } // DownloadsProvider
        else if ("com.android.providers.downloads.documents" == uri.authority) {
            val id = DocumentsContract.getDocumentId(uri)
            val contentUri: Uri =
                ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id),
                )
            filePath = getDataPathFromUri(context, contentUri, null, null)
        } // MediaProvider
        else if ("com.android.providers.media.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).toTypedArray()
            val type = split[0]

            // Types other than image, video or audio leave contentUri null when it is passed on.
            var contentUri: Uri? = null
            if ("image" == type) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            } else if ("video" == type) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            } else if ("audio" == type) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            }

            val selection = "_id=?"
            // The part after the colon is the MediaStore row id that "_id=?" matches.
            val selectionArgs = arrayOf(split[1])

            filePath = getDataPathFromUri(context, contentUri, selection, selectionArgs)
        }
    } else {
        // If the URI is not a document URI
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            filePath = getDataPathFromUri(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File URIs already carry the path; schemes other than content and file return null.
            filePath = uri.path
        }
    }

    return filePath
}

@Composable
fun showProSubscriptionCard(
    strings: ModelContext,
    iapViewModel: IapViewModel,
    model: EditSession,
    durationType: DurationType,
    enableLicense: (Boolean) -> Unit,
) {
    val billingManager = iapViewModel.billingManager

    // extract only monthly plan
    val proSubProduct = billingManager.purchaseUpdates.collectAsState(emptyMap()).value["up_pro_sub"]
    val monthlyOffer = proSubProduct?.subscriptionOfferDetails?.firstOrNull { it.basePlanId == "monthlypro" }
    val monthlyProPrice = monthlyOffer?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

    val proOneTimeProduct = billingManager.purchaseUpdates.collectAsState(emptyMap()).value["onetime_pro"]
    val oneTimePrice = proOneTimeProduct?.oneTimePurchaseOfferDetails?.formattedPrice

    val freePacks = remember { model.entry(PurchasePreference.Pro) - model.entry(PurchasePreference.Free) }

    val description =
        """
        - $freePacks extra effects (compared to FREE)
        - save images at up to 24MP resolution
        - save images in lossless PNG format        
        - access the highest settings for resolution and duration of videos
        - create custom effects
    """
            .trimIndent()

    Card(
        Modifier.padding(start = 32.dp, end = 32.dp, bottom = 32.dp),
    ) {
        ProOptionsContent(
            strings = strings,
            description = description,
            iapViewModel = iapViewModel,
            proSubProduct = proSubProduct,
            monthlyProPrice = monthlyProPrice,
            enableLicense = enableLicense,
            durationType = durationType,
            proOneTimeProduct = proOneTimeProduct,
            oneTimePrice = oneTimePrice,
        )
    }
}

private var cachedIcon: ImageVector? = null

fun getOutlinedPhotoIcon(): ImageVector {
    // The vector is built on the first call and the same instance is returned after that.
    cachedIcon?.let { return it }

    return ImageVector.Builder(
        name = "Outlined.Photo",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(
        fill = SolidColor(Color.Black),
    ) {
        // The inner square and the outer rounded square wind in opposite directions, so the
        // default nonzero fill leaves the inside empty and draws a frame 2 units wide.
        moveTo(19f, 5f)
        verticalLineToRelative(14f)
        lineTo(5f, 19f)
        lineTo(5f, 5f)
        horizontalLineToRelative(14f)
        moveToRelative(0f, -2f)
        lineTo(5f, 3f)
        curveToRelative(-1.1f, 0f, -2f, .9f, -2f, 2f)
        verticalLineToRelative(14f)
        curveToRelative(0f, 1.1f, .9f, 2f, 2f, 2f)
        horizontalLineToRelative(14f)
        curveToRelative(1.1f, 0f, 2f, -.9f, 2f, -2f)
        lineTo(21f, 5f)
        curveToRelative(0f, -1.1f, -.9f, -2f, -2f, -2f)
        close()
        // The second subpath draws the two peaks at the bottom of the frame.
        moveTo(14.14f, 11.86f)
        lineToRelative(-3f, 3.87f)
        lineTo(9f, 13.14f)
        lineTo(6f, 17f)
        horizontalLineToRelative(12f)
        lineToRelative(-3.86f, -5.14f)
        close()
    }.build().also { cachedIcon = it }
}

// Horizontal progress bar that fades out once the progress reaches 1
@Composable
fun ProgressBar(
    backgroundColor: Color,
    progressColor: Color,
    vModel: EditorViewModel,
    height: Dp = 8.dp,
    modifier: Modifier = Modifier,
) {
    val progress = vModel.progress.collectAsState().value
    // Fades in over 100 ms while progress is below 1 and fades out over 1000 ms once it reaches 1.
    // A NaN progress fails the < 1f test, so it fades out as if complete.
    val alpha by animateFloatAsState(
        targetValue = if (progress < 1f) 1f else 0f,
        animationSpec = tween(if (progress < 1f) 100 else 1000),
    )
    // After the fade ends, the bar leaves composition and takes up no height.
    if (alpha > 0f) {
        Box(
            modifier
                .graphicsLayer(alpha = alpha)
                .background(backgroundColor)
                .fillMaxWidth()
                .height(height),
        ) {
            // NaN or infinite progress draws an empty track. The clamp then keeps the fill within
            // the track, so 1.3 fills the full width and -0.2 fills none.
            val fraction = if (progress.isNaN() || progress.isInfinite()) 0f else progress
            Box(
                Modifier
                    .align(Alignment.TopStart)
                    .background(progressColor, CircleShape)
                    .fillMaxHeight()
                    .fillMaxWidth(fraction.coerceIn(0f, 1f)),
            )
        }
    }
}

// icons cached here
private var cachedIconCrown: ImageVector? = null
private var cachedIconBrush: ImageVector? = null

private val RESERVED_PARAM_NAMES =
    arrayOf(
        "firebase_last_notification",
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "last_advertising_id_reset",
        "first_open_after_install",
        "lifetime_user_engagement",
        "session_user_engagement",
        "non_personalized_ads",
        "ga_session_number",
        "ga_session_id",
        "last_gclid",
        "session_number",
        "session_id",
    )
/**
 * Pairs with RESERVED_PARAM_NAMES by index, with 15 entries each. "session_number" and
 * "session_id" share "_sno" and "_sid" with "ga_session_number" and "ga_session_id".
 */
private val RESERVED_PARAM_ALIASES =
    arrayOf(
        "_ln",
        "_fot",
        "_fvt",
        "_ldl",
        "_id",
        "_lair",
        "_fi",
        "_lte",
        "_se",
        "_npa",
        "_sno",
        "_sid",
        "_lgclid",
        "_sno",
        "_sid",
    )
var cachedIcon2: ImageVector? = null
var cachedIcon3: ImageVector? = null
var cachedIcon4: ImageVector? = null

var cachedValue: e3_2? = null
