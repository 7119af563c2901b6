/*
 * Deletes cached files for media URIs that no bookmark still uses. l walks each URI in uris and,
 * for each bookmark in models, collects the media that bookmark loads, stopping and logging at the
 * first bookmark that holds the URI. A URI that no bookmark holds has its cache file removed
 * through the session's loader when one exists. counter.x is raised for it whether or not a file
 * was deleted. A performance message built from timestamp and counter is logged at the end. h and
 * C follow the same copy-then-run pattern as ApplyConfigSuspend.
 */
package app.effects2;

import android.net.Uri;

import app.cache.Task;
import app.cache2.AppLogger;
import app.bitmap.MediaDataProvider;
import app.bitmap.Loader;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CleanupCachedUris extends ha.h_2 implements ma.n_2 {
    public final EditSession cache;
    public final Set uris;
    public final long timestamp;
    public final na.t_2 counter;
    public final List models;

    /**
     * The parameter order differs from the field order: set, list, session, counter, timestamp.
     */
    public CleanupCachedUris(Set set, List list, EditSession cache, na.t_2 area, long j2, kotlin.coroutines.Continuation c) {
        super(2, c);
        this.uris = set;
        this.models = list;
        this.cache = cache;
        this.counter = area;
        this.timestamp = j2;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation c) {
        CleanupCachedUris cleanupCachedUris = new CleanupCachedUris(this.uris, this.models, this.cache, this.counter, this.timestamp, c);
        return cleanupCachedUris;
    }

    @Override
    public final Object C(Object p0, Object p1) {
        CleanupCachedUris cleanupCachedUris = (CleanupCachedUris) h((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        cleanupCachedUris.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        // The media set is rebuilt for each bookmark for every URI, so the work grows with uris
        // times models.
        for (Object item : this.uris) {
            Uri uri = (Uri) item;
            // z stays true only when the inner loop breaks on a match; running out of bookmarks
            // sets it false. With an empty models list, every URI counts as unused.
            boolean z = true;
            Iterator it = this.models.iterator();
            while (true) {
                if (it.hasNext()) {
                    Bookmark bookmark = (Bookmark) it.next();
                    // The media that the bookmark loads (load-image and load-video calls).
                    java.util.LinkedHashSet media = new java.util.LinkedHashSet();
                    app.ui2.ComposeHelpersKt.traverseNode(bookmark.expr, (kotlin.jvm.functions.Function1) new expr.ImageUriCollector(media, 1));
                    if (media.contains(uri)) {
                        AppLogger.INSTANCE.debugLazy("Model", new Task(bookmark, 13, uri));
                        break;
                    }
                } else {
                    z = false;
                    break;
                }
            }
            // No bookmark references this URI: drop its cached file
            if (!z) {
                // The media loader of the engine that runs the session, while one does.
                Loader uriStore = this.cache.scheduler != null ? this.cache.scheduler.resolver : null;
                if (uriStore != null) {
                    // This cast throws ClassCastException for any store that is not a
                    // MediaDataProvider.
                    MediaDataProvider fileUriStore = (MediaDataProvider) uriStore;
                    n6.b_2.B(uri, "uri");
                    File file = fileUriStore.cacheFileFor(uri);
                    // The result of delete is not checked, so a URI counts the same whether the
                    // delete succeeded or not.
                    if (file != null && file.exists()) {
                        file.delete();
                    }
                }
                // Counts every unused URI, including when there is no loader or no cache file.
                this.counter.x++;
            }
        }
        AppLogger.INSTANCE.debugLazy("Model", new PerformanceLogMessage(this.timestamp, this.counter, 0));
        return kotlin.Unit.INSTANCE;
    }
}
