package app.resource;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Request;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * The resource and decode helpers Picasso keeps package-private (Utils.getResources / getResourceId,
 * RequestHandler.createBitmapOptions / requiresInSampleSize / calculateInSampleSize), for request
 * handlers outside its package.
 */
public final class RequestResources {
    private RequestResources() {
    }

    /** The app's own resources for a resource id, else those of the package the URI names. */
    public static Resources getResources(Context context, Request request) throws FileNotFoundException {
        // A non-zero id wins over the URI; with no URI the app's own resources are used.
        if (request.resourceId != 0 || request.uri == null) {
            return context.getResources();
        }
        // The URI's authority is taken as the package name.
        String pkg = request.uri.getAuthority();
        if (pkg == null) throw new FileNotFoundException("No package provided: " + request.uri);
        try {
            return context.getPackageManager().getResourcesForApplication(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("Unable to obtain resources for package: " + request.uri);
        }
    }

    /** The id itself, or the id an "android.resource://pkg/id" or "android.resource://pkg/type/name" URI names. */
    public static int getResourceId(Resources resources, Request request) throws FileNotFoundException {
        if (request.resourceId != 0 || request.uri == null) {
            return request.resourceId;
        }
        String pkg = request.uri.getAuthority();
        if (pkg == null) throw new FileNotFoundException("No package provided: " + request.uri);
        List<String> segments = request.uri.getPathSegments();
        if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Last path segment is not a resource ID: " + request.uri);
            }
        }
        if (segments.size() == 2) {
            // Two segments are type then name: "pkg/drawable/icon" looks up "icon" of type
            // "drawable", and gives 0 if there is no such resource.
            return resources.getIdentifier(segments.get(1), segments.get(0), pkg);
        }
        // Zero or more than two segments name no resource.
        throw new FileNotFoundException("No resource in: " + request.uri);
    }

    /** Options for a decode: bounds only when the request has a target size; null when nothing is asked. */
    public static BitmapFactory.Options createOptions(Request request) {
        // A target size means the first decode reads only the bounds.
        boolean justBounds = request.hasSize();
        // With no size and no config, no options are needed.
        if (!justBounds && request.config == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = justBounds;
        if (request.config != null) options.inPreferredConfig = request.config;
        return options;
    }

    public static boolean requiresInSampleSize(BitmapFactory.Options options) {
        // Null options mean no sampling pass.
        return options != null && options.inJustDecodeBounds;
    }

    /** Sets the sample size that brings the decoded image down towards the target size. */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
        // Filled in by the bounds-only decode.
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // An image no larger than the target in either dimension keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            if (reqHeight == 0) {
                // Only a width is given: 1000 wide with reqWidth 300 gives floor(3.33) = 3.
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                // For 1000x600 to 300x300 the ratios are 3 (width) and 2 (height): centerInside
                // takes 3 so both sides fit, otherwise 2.
                sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        options.inSampleSize = sampleSize;
        // Cleared so the next decode reads the pixels.
        options.inJustDecodeBounds = false;
    }
}
