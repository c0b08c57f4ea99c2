package app.resource;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.cricteam.cricscore.live.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.util.concurrent.Executors;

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
        assertEquals(Color.rgb(27, 102, 25), bitmap.getPixel(10, 10));

        // The same drawable through the app's Picasso instance; get() must run off the main thread.
        Bitmap viaPicasso = Executors.newSingleThreadExecutor()
                .submit(() -> Picasso.get().load(R.drawable.ipls0).get()).get();
        assertEquals(96, viaPicasso.getWidth());
    }
}
