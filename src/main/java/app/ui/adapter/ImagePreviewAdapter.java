/*
 * Feeds a ViewPager with one zoomable image page per URL in imageUrls. Each page is inflated from
 * row_image_preview, added to the container and returned as its own key object, which is why
 * isViewFromObject compares by identity. Picasso loads the URL asynchronously, and the page's
 * progress bar is hidden when the load ends, whether it succeeds or fails.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.util.ZoomImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImagePreviewAdapter extends PagerAdapter {


    public Activity activity;
    public ArrayList<String> imageUrls = new ArrayList<>();


    public ImagePreviewAdapter(Activity activity, ArrayList<String> imageUrls) {

        this.activity = activity;
        // The caller's list is used directly, so the page count follows its size; a PagerAdapter
        // must be told of changes via notifyDataSetChanged.
        this.imageUrls = imageUrls;

    }

    @Override
    public int getCount() {

        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so it is added to the container exactly once, below.
        View itemView = layoutInflater.inflate(R.layout.row_image_preview, container,
                false);

        ZoomImageView imgBanner = itemView.findViewById(R.id.imgBanner);
        ProgressBar progressBar = itemView.findViewById(R.id.probr);
        // Shown until either Picasso callback fires, so a failed load does not leave a spinner
        // running.
        progressBar.setVisibility(View.VISIBLE);


        Picasso.get().load(imageUrls.get(position))

                .into(imgBanner, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);

                    }
                });

        container.addView(itemView);


        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The cast requires the inflated row's root to be a RelativeLayout; any other root type
        // throws here.
        container.removeView((RelativeLayout) object);

    }


}
