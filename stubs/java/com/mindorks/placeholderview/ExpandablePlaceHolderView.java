package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PlaceHolderView's ExpandablePlaceHolderView (com.mindorks.android:placeholderview,
 * not served here): a list that shows one row per item added, the item's text.
 */
public class ExpandablePlaceHolderView extends RecyclerView {

    private final List<Object> items = new ArrayList<>();

    public ExpandablePlaceHolderView(Context context) {
        this(context, null);
    }

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(24, 12, 24, 12);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /**
     * Shows each item only as its String.valueOf text with no expanding; the library instead
     * inflates and binds the item's annotated layout.
     */
    public <T> ExpandablePlaceHolderView addView(T item) {
        items.add(item);
        getAdapter().notifyItemInserted(items.size() - 1);
        return this;
    }
}
