package app.colorpicker;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Opening a picture that holds no LabCode program gives none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabCodeTest {
    @Test
    public void plainPictureHoldsNoProgram() {
        Bitmap plain = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GREEN);
        assertNull(ChartUtils.decodeGrid(plain, null, null));
    }
}
