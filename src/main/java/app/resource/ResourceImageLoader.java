/*
 * Picasso request handler that decodes bitmaps from Android app resources. load resolves the
 * Resources object and resource id for a request through RequestResources, decodes the image with
 * decodeBitmap, and marks the result as loaded from disk.
 */
package app.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.FileNotFoundException;

import static app.resource.RequestResources.calculateInSampleSize;
import static app.resource.RequestResources.createOptions;
import static app.resource.RequestResources.requiresInSampleSize;

public class ResourceImageLoader extends RequestHandler
{
    public final Context context;

    public ResourceImageLoader(final Context context)
    {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(final Request request)
    {
        // Handles requests by resource id or by an "android.resource" URI
        return request.resourceId != 0 || "android.resource".equals(request.uri.getScheme());
    }

    @Override
    public Result load(final Request request, final int networkPolicy) throws FileNotFoundException {
        final Resources resources = RequestResources.getResources(context, request);
        final int id = RequestResources.getResourceId(resources, request);
        return new Result(decodeBitmap(resources, id, request), Picasso.LoadedFrom.DISK);
    }

    /**
     * When requiresInSampleSize is true for the options built from the request, a first decode
     * runs with those options, and calculateInSampleSize then adjusts them from the target width
     * and height. The second decode produces the returned bitmap.
     */
    public static Bitmap decodeBitmap(final Resources resources, final int id, final Request request)
    {
        final BitmapFactory.Options options = createOptions(request);
        if (requiresInSampleSize(options)) {
            BitmapFactory.decodeResource(resources, id, options);
            calculateInSampleSize(request.targetWidth, request.targetHeight, options, request);
        }
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
