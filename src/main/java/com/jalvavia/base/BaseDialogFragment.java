package com.jalvavia.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Base of the screens and dialogs: inflates the layout into its data binding and hands the view
 * to the subclass's hook. Shown with show() it is a dialog; as a navigation destination it is an
 * ordinary screen, and the activity hands it the key presses.
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    private final int layoutId;
    public B binding;
    public boolean exitRequested;
    public boolean backPressed;
    /** Work tied to this screen; it is cancelled when the screen is destroyed. */
    public final CoroutineScope fragmentScope = LifecycleOwnerKt.getLifecycleScope(this);

    public BaseDialogFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreatedExtra();
    }

    /** Runs once the view and its binding exist. */
    public void onViewCreatedExtra() {
    }

    /** A key press while this screen is shown; unless the screen handles keys, Back goes back. */
    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    /** Clears what the subclass keeps for its views, when they are destroyed. */
    public void clearCache() {
    }
}
