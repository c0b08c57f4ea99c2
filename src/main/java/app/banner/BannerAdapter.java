/*
 * Shows banner images in a RecyclerView, each row loading its BannerItem's image URL through
 * Picasso while a progress bar spins. The adapter keeps the list it is given, so the caller must
 * notify it after changing that list. Clicks are passed on by adapter position to an optional
 * OnBannerClickListener, which can be set at any time because each click reads the field afresh.
 */
package app.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    public List<BannerItem> banners;
    /**
     * Holds the adapter position of the holder most recently attached to the window, which may be
     * NO_POSITION (-1) for a holder that is being removed.
     */
    public int currentPosition = 0;
    public Context context;
    public OnBannerClickListener listener;

    public BannerAdapter(Context context, List<BannerItem> banners) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_home_slider, viewGroup, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder bannerViewHolder, int position) {

        try {

            // Each load shows the bar first, and the Picasso callback hides it on both success and
            // error, so a recycled row does not keep a finished row's hidden bar.
            bannerViewHolder.progressBar.setVisibility(View.VISIBLE);

            Picasso.get().load(banners.get(position).getImageUrl()).into(bannerViewHolder.image, new Callback() {
                @Override
                public void onSuccess() {
                    bannerViewHolder.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    bannerViewHolder.progressBar.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting the load is printed and leaves the progress bar
            // visible, since no callback will hide it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public void onViewAttachedToWindow(BannerViewHolder holder) {
        currentPosition = holder.getAdapterPosition();
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        recyclerView.getLayoutManager();
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ProgressBar progressBar;

        public BannerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgBanner);
            progressBar = view.findViewById(R.id.probrLoder);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it reflects inserts and moves made
                    // since binding. It can be NO_POSITION (-1) while the row is being removed,
                    // and that value is passed on unchanged.
                    if (listener != null)
                        listener.onBannerClick(getAdapterPosition());
                }
            });
        }
    }

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

}
