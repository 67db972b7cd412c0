package com.jalvavia.mytv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the hand-written bindings share: their views are found by id, and no layout expression is
 * left to evaluate.
 */
abstract class BindingBase extends ViewDataBinding {
    BindingBase(View root) {
        super((Object) null, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
