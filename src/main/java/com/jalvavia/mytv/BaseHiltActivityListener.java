/*
 * Injects the activity through its component the first time a context becomes available. The
 * injected flag keeps this to one injection per activity object.
 */
package com.jalvavia.mytv;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity once, when its context becomes available. */
final class BaseHiltActivityListener implements OnContextAvailableListener {
    private final BaseHiltActivity activity;

    BaseHiltActivityListener(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting. The call only works for a MainActivity: any other
        // BaseHiltActivity fails the cast.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
