/*
 * Shows a paged news list owned by NewsListsActivity in a RecyclerView. Each item's newsType
 * string is parsed into the view type: 1 uses the simple news row, and any other number uses the
 * video row. Binding the last row while NewsListsActivity's static page counters show more pages
 * asks that activity to load the next page. News cards and their image links go through
 * AdManager's interstitial before opening a screen. Video cards open details directly, and the
 * play icon hands the item URL to another app.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.activity.NewsListsActivity;
import com.belnoto.cricketlivescore.Prediction.activity.NewsSingleDetailsActivity;
import com.belnoto.cricketlivescore.Prediction.activity.PicturePreviewActivity;
import com.joooonho.SelectableRoundedImageView;

import app.ads.AdManager;
import app.network.AppUtils;
import app.sports.model.NewsItem;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Read live by position. Every entry needs a numeric newsType, or getItemViewType fails.
     */
    public List<NewsItem> newsList;

    public NewsAdapter(Activity activity, List<NewsItem> newsList) {
        this.activity = activity;
        this.newsList = newsList;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, "1" gives 1 and the simple row. A null or non-numeric type makes
        // Integer.parseInt throw NumberFormatException during layout.
        return Integer.parseInt(newsList.get(position).getNewsType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_news_simple, parent, false);
            return new NewsViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.row_news_video, parent, false);
            return new VideoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below is safe because onCreateViewHolder made a NewsViewHolder exactly for type
        // 1.
        int viewType = holder.getItemViewType();
        final NewsItem item = newsList.get(position);
        if (viewType == 1) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.bindNews(item);
        } else if (viewType == 2) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.bindVideo(item);
        }

        // Paging trigger. For example, with 20 items, currentPage 1 and totalPages 3, binding
        // position 19 calls loadNews(2). The call repeats on every bind of the last row while
        // currentPage stays below totalPages, and the cast needs the adapter's activity to be a
        // NewsListsActivity.
        if (position == (getItemCount()-1) && NewsListsActivity.currentPage < NewsListsActivity.totalPages) {
            ((NewsListsActivity) activity).loadNews(NewsListsActivity.currentPage + 1);
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Holder for the simple news row: banner with loading spinner, image count, category, title
     * and relative time.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleText, countText, timeText, categoryText;
        public RelativeLayout imageLayout;
        public ProgressBar progressBar;
        public SelectableRoundedImageView bannerImage;
        public ImageView previewImage;

        public NewsViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardMain);
            titleText = itemView.findViewById(R.id.txtTite);
            imageLayout = itemView.findViewById(R.id.loutImage);
            progressBar = itemView.findViewById(R.id.probrBanner);
            bannerImage = itemView.findViewById(R.id.imgBanner);
            previewImage = itemView.findViewById(R.id.imgPreview);
            countText = itemView.findViewById(R.id.txtCount);
            categoryText = itemView.findViewById(R.id.txtCategoryName);
            timeText = itemView.findViewById(R.id.txtTime);
        }

        public void bindNews(final NewsItem item) {
            // The spinner stays visible until Picasso reports back, and the success or error
            // callback hides it.
            if (!AppUtils.isNullOrEmpty(item.getImage())) {
                imageLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(item.getImage()).into(bannerImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        previewImage.setVisibility(View.GONE);
                        // With 3 images the text reads "3 Image". A null or empty list hides the
                        // count.
                        if (item.getImageArr()!=null && item.getImageArr().size() > 0) {
                            countText.setVisibility(View.VISIBLE);
                            countText.setText(item.getImageArr().size()+" Image");
                        }else{
                            countText.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } else {
                // With no image, the whole image block is hidden and no load starts, so neither
                // callback runs.
                imageLayout.setVisibility(View.GONE);
            }

            // Category, title and time each hide when empty, so a reused row does not show the
            // previous item's text.
            if (!AppUtils.isNullOrEmpty(item.getCategory())) {
                categoryText.setVisibility(View.VISIBLE);
                categoryText.setText(item.getCategory());
            }else {
                categoryText.setVisibility(View.GONE);
            }

            if (!AppUtils.isNullOrEmpty(item.getTitle())) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(item.getTitle());
            }else {
                titleText.setVisibility(View.GONE);
            }
            if (!AppUtils.isNullOrEmpty(item.getEntryDate())) {
                timeText.setVisibility(View.VISIBLE);
                // The entry date is first turned into a timestamp and then into relative text by
                // getTimeAgo.
                timeText.setText(AppUtils.getTimeAgo(activity, AppUtils.parseTimestamp("", item.getEntryDate())));
            }else {
                timeText.setVisibility(View.GONE);
            }

            // The whole NewsItem goes into the intent under "DATA_MESSAGE". putExtra only accepts
            // it because it is Serializable or Parcelable.
            cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The details screen opens only when AdManager calls onAdClosed.
                    // innerClickCount is passed along with the callback.
                    AdManager.getInstance().showInterstitialEvery(activity, new AdManager.AdCloseCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(activity, NewsSingleDetailsActivity.class);
                            intent.putExtra("DATA_MESSAGE", item);
                            activity.startActivity(intent);
                        }
                    }, AdManager.innerClickCount);
                }
            });

            // The preview icon and the image count both open the picture preview with the item's
            // image list under the key "image", after the same interstitial step.
            previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.getInstance().showInterstitialEvery(activity, new AdManager.AdCloseCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(activity, PicturePreviewActivity.class);
                            intent.putExtra("image", item.getImageArr());
                            activity.startActivity(intent);
                        }
                    }, AdManager.innerClickCount);
                }
            });
            countText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.getInstance().showInterstitialEvery(activity, new AdManager.AdCloseCallback() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(activity, PicturePreviewActivity.class);
                            intent.putExtra("image", item.getImageArr());
                            activity.startActivity(intent);
                        }
                    }, AdManager.innerClickCount);
                }
            });
        }
    }

    /**
     * Holder for the video row: banner, play icon, category and title. Its time text is always
     * hidden.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleText, timeText, categoryText;
        public RelativeLayout imageLayout;
        public ProgressBar progressBar;
        public SelectableRoundedImageView bannerImage;
        public ImageView playIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardMain);
            titleText = itemView.findViewById(R.id.txtTite);
            imageLayout = itemView.findViewById(R.id.loutImage);
            progressBar = itemView.findViewById(R.id.probrBanner);
            bannerImage = itemView.findViewById(R.id.imgBanner);
            playIcon = itemView.findViewById(R.id.imgPlay);
            categoryText = itemView.findViewById(R.id.txtCategoryName);
            timeText = itemView.findViewById(R.id.txtTime);
        }

        public void bindVideo(final NewsItem item) {
            if (!AppUtils.isNullOrEmpty(item.getImage())) {
                imageLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // The play icon appears only after the banner loads, and it is hidden again if the
                // load fails.
                Picasso.get().load(item.getImage()).into(bannerImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        playIcon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);
                        playIcon.setVisibility(View.GONE);
                    }
                });
            } else {
                // With no image, the image block is hidden and the play icon's visibility is left
                // unchanged.
                imageLayout.setVisibility(View.GONE);
            }

            if (!AppUtils.isNullOrEmpty(item.getCategory())) {
                categoryText.setVisibility(View.VISIBLE);
                categoryText.setText(item.getCategory());
            }else {
                categoryText.setVisibility(View.GONE);
            }

            if (!AppUtils.isNullOrEmpty(item.getTitle())) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(item.getTitle());
            }else {
                titleText.setVisibility(View.GONE);
            }
            // Video rows never show a time, whatever the entry date holds.
            timeText.setVisibility(View.GONE);

            // Unlike news cards, video cards open details at once, without the interstitial step.
            cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(activity, NewsSingleDetailsActivity.class);
                    intent.putExtra("DATA_MESSAGE", item);
                    activity.startActivity(intent);
                }
            });

            playIcon.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                public void onClick(View view) {
                    // The item URL becomes a VIEW intent. NO_HISTORY keeps the viewer off the back
                    // stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a new task on each
                    // tap.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
