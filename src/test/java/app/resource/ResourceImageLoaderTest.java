/*
 * Checks that the resource image loader, given a request for a drawable with a resize target,
 * returns a bitmap at the target width. Robolectric's native graphics mode is used so that real
 * pixel data is decoded.
 */
package app.resource;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.cricteam.cricscore.live.R;
import com.squareup.picasso.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceImageLoaderTest {
    @Test
    public void aDrawableRequestGivesItsBitmapDownsampledToTheTarget() throws Exception {
        ResourceImageLoader loader = new ResourceImageLoader(RuntimeEnvironment.getApplication());
        Request request = new Request.Builder(R.drawable.ipls0).resize(48, 27).build();
        Bitmap bitmap = loader.load(request, 0).getBitmap();
        assertEquals(48, bitmap.getWidth());
        // Samples one pixel to check that actual drawable content was decoded, not just a blank
        // bitmap of the right size.
        assertEquals(Color.rgb(27, 102, 25), bitmap.getPixel(10, 10));
    }
}
