package app.bitmap

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.video2.FrameCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The app's media loader with its video side: a retriever kept open on the last video read, and
 * the frame cache that decodes frames of videos.
 */
open class RetrieverMediaProvider(context: Context) : MediaDataProvider(context) {
    val retriever: MediaMetadataRetriever by lazy { MediaMetadataRetriever() }

    /** The video the retriever is open on, or null before the first. */
    @JvmField
    var currentUri: Uri? = null

    val loader: FrameCache by lazy { FrameCache(CoroutineScope(Dispatchers.Default), context, this) }
}
