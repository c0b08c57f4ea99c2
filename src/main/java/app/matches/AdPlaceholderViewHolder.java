/*
 * Holds a list row's ad card, found once by its id, so an adapter can pass it to AdManager to fill
 * with a native ad.
 */
package app.matches;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cricteam.cricscore.live.R;

public class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {

    public CardView adCard;

    public AdPlaceholderViewHolder(View itemView) {
        super(itemView);
        adCard = itemView.findViewById(R.id.native_adplaceholder_adapter);
    }
}
