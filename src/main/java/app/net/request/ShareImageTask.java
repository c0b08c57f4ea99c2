/*
 * Downloads an image from a URL into a given file on a background thread, then opens a share
 * chooser with that file and a text message. onPreExecute shows a non-cancelable progress dialog,
 * doInBackground streams the URL into imageFile, and onPostExecute dismisses the dialog and builds
 * the image share intent. If the file is missing after the download, or building or starting that
 * intent fails, it falls back to a plain-text share with the same text and target package. The
 * String arguments passed to execute are ignored; the URL comes from the constructor.
 */
package app.net.request;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.network.AppConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class ShareImageTask extends AsyncTask<String,Void, Bitmap> {

   /**
    * For Android N and later this file must be in a location the app's FileProvider can serve, or
    * getUriForFile throws and the text share is used instead.
    */
   public final File imageFile;
    public final Activity activity;
    public ProgressDialog progressDialog;
    /**
     * A blank packageName leaves the chooser open to any app that handles the intent; otherwise
     * the intent is pinned to that package.
     */
    public String packageName = "",shareText="",imageUrl ="";

        public ShareImageTask(Activity activity,File imageFile,String imageUrl,String packageName,String  shareText ) {

            this.activity = activity;
            this.imageUrl = imageUrl;
            this.packageName = packageName;
            this.shareText = shareText;
            this.imageFile = imageFile;


        }

        @Override
        public Bitmap doInBackground(String... urls) {

            // A failure partway through closes both streams and deletes the partial file, so the
            // message is shared as text instead.
            try (InputStream in = new URL(imageUrl).openStream();
                 FileOutputStream out = new FileOutputStream(imageFile)) {
                // Copies in 2048-byte chunks; read returns -1 at end of stream, and only the n
                // bytes actually read are written, so a short last chunk is not padded.
                byte[] buffer = new byte[2048];
                int n;

                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }



            } catch (Exception e) {
                e.printStackTrace();
                imageFile.delete();
            }
            // Always null: the result is the file on disk, which onPostExecute checks for.
            return null;
        }
    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
            // Dismissed first, so the dialog is closed whichever share path follows.
            progressDialog.dismiss();

            try {
                // Throwing here jumps straight to the text-only fallback in the catch.
                if (!imageFile.exists()) {
                    throw new FileNotFoundException(imageFile.getPath());
                }
                Intent sharingIntent = new Intent("android.intent.action.SEND");
                sharingIntent.putExtra("android.intent.extra.SUBJECT", "");
                sharingIntent.setType("image/*");

                sharingIntent.setType(imageUrl.contains(".gif") ? "image/gif" : "image/*");

                if (packageName.trim().length() > 0) {
                    sharingIntent.setPackage(packageName);
                }

                Uri path;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    path = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), imageFile);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                } else {
                    path = Uri.fromFile(imageFile);

                }


                sharingIntent.putExtra("android.intent.extra.STREAM", path);
                // Overwrites the empty subject set at the start of the intent.
                sharingIntent.putExtra("android.intent.extra.SUBJECT", "CashPe");
                sharingIntent.putExtra("android.intent.extra.TEXT", shareText);


                activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
            } catch (Exception ex) {
                ex.printStackTrace();
                // The fallback shares only the text; if it fails too, the error is just logged and
                // no chooser appears.
                try {
                    Intent sharingIntent = new Intent("android.intent.action.SEND");
                    sharingIntent.putExtra("android.intent.extra.SUBJECT", "CashPe");
                    if (packageName.trim().length() > 0) {
                        sharingIntent.setPackage(packageName);
                    }
                    sharingIntent.putExtra("android.intent.extra.TEXT", shareText);
                    sharingIntent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle(AppConstants.appName);
            progressDialog.setMessage("Please Wait..");
            progressDialog.setCancelable(false);

            // The dialog object is created either way, so the dismiss call in onPostExecute always
            // has an instance.
            if (!activity.isFinishing()) {
                progressDialog.show();
            }

        }
    }
