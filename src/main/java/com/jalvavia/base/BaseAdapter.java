/*
 * Keeps its own copy of the items it is given. Each item is shown as a focusable, padded TextView
 * whose text comes from the subclass's label(). A click hands the row's current adapter position
 * to onItemClick, if one is set.
 */
package com.jalvavia.base;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of the items it is given, each shown by its label; a click reports its position. */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    public final List<T> items = new ArrayList<>();
    public Function1<Integer, Unit> onItemClick;

    protected abstract CharSequence label(T item);

    public void setItems(List<T> newItems) {
        items.clear();
        // A null list leaves the adapter empty instead of failing. The full refresh follows
        // because any row may have changed.
        if (newItems != null) items.addAll(newItems);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        // These padding values are in pixels, not density-independent units.
        view.setPadding(16, 8, 16, 8);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.label.setText(label(items.get(position)));
        holder.label.setOnClickListener(v -> {
            // The position is read when the click happens rather than captured at bind time, so it
            // stays correct after rows move. Nothing happens while onItemClick is null.
            if (onItemClick != null) onItemClick.invoke(holder.getBindingAdapterPosition());
        });
    }
}
