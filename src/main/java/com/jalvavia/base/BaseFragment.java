/*
 * Inflates the layout id the subclass passes in through DataBindingUtil and returns the binding's
 * root as the fragment's view. The binding is kept in a public field for the subclass.
 */
package com.jalvavia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/** Base of the plain screens: inflates the layout into its data binding. */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    private final int layoutId;
    public T binding;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        // Tying the binding to the view lifecycle, not the fragment's, stops bound LiveData from
        // updating views after onDestroyView.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
