package com.jalvavia.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

/**
 * A list adapter over a data-bound item layout: each row is inflated into binding, then the
 * subclass binds the item at its position. The selected-row drawable and the flag its callers hand
 * on have no use here: nothing in this part selects a row.
 */
public abstract class BaseListAdapter<T, B extends ViewDataBinding> extends ArrayAdapter<T> {
    private final int layoutId;
    public B binding;

    public BaseListAdapter(Context context, int layoutId, int selectedBackground, boolean flag, ArrayList<T> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
    }

    public abstract void bindItem(int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, parent, false);
        bindItem(position);
        return binding.getRoot();
    }
}
