/*
 * Tests MediaDataProvider under Robolectric, with both tests sharing one provider built on the
 * test application. One test checks that a content uri maps to one stable cache file, and that the
 * uri is read from that file once the file exists. The other checks that a scaled load shrinks a
 * bitmap to a pixel budget while reporting the source's own size.
 */
package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaDataProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MediaDataProvider provider = new MediaDataProvider(context);

    @Test
    public void bookmarkedContentIsReadFromItsCachedCopy() throws Exception {
        Uri gallery = Uri.parse("content://media/external/images/media/7");
        // The cache file follows the uri: the same uri gives an equal file each time, and another
        // uri gives a different one.
        File cached = provider.cacheFileFor(gallery);
        assertEquals(cached, provider.cacheFileFor(gallery));
        assertNotEquals(cached, provider.cacheFileFor(Uri.parse("content://media/external/images/media/8")));
        // Before the copy exists the original is read; afterwards the copy.
        assertEquals(gallery, provider.resolve(gallery));
        // An empty file at the cache path is enough for resolve to return the file's uri; the
        // copy's contents are never written here.
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        assertEquals(Uri.fromFile(cached), provider.resolve(gallery));
        // Files need no copy.
        assertNull(provider.cacheFileFor(Uri.fromFile(cached)));
    }

    @Test
    public void scaledImageKeepsItsOriginalResolution() throws Exception {
        File file = new File(context.getCacheDir(), "wide.png");
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The budget is 5000 pixels against the source's 400 by 200, which is 80000, so each side
        // is scaled by a quarter, giving 100 by 50.
        BitmapAndOriginalResolution loaded = provider.loadScaledBitmap(Uri.fromFile(file), 100 * 50);
        assertEquals(400, loaded.resolution.width);
        assertEquals(200, loaded.resolution.height);
        assertEquals(100, loaded.bitmap.getWidth());
        assertEquals(50, loaded.bitmap.getHeight());
        assertTrue(loaded.bitmap.isMutable());
    }
}
