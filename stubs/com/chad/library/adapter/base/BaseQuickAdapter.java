package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import u0.g_2;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (the library is not served by any
 * registry, and no RecyclerView is on the class path): lays one row per item, inflated from the
 * layout it was given and filled by convert, into the ViewGroup it is bound to. A tap on a row goes
 * to the item click listener with the row's position.
 */
public abstract class BaseQuickAdapter<T> {
    private final int layoutResId;
    private final List<T> data;
    private ViewGroup list;
    private g_2 onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    /** Fills the row view of one item. */
    protected abstract void convert(View helper, T item);

    public void bindToRecyclerView(ViewGroup list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(g_2 listener) {
        onItemClickListener = listener;
    }

    /** The item at the position, or null outside the data. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Lays the rows anew from the data. */
    public void notifyDataSetChanged() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (int i = 0; i < data.size(); i++) {
            View row = inflater.inflate(layoutResId, list, false);
            convert(row, data.get(i));
            int position = i;
            row.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.a(this, view, position);
                }
            });
            list.addView(row);
        }
    }
}
