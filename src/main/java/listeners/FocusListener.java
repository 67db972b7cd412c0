package listeners;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;
import com.mytv.dreamtv.R;

/** The TV menu's focus feedback: the focused button gets the highlight colour behind it. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final BaseExitDialog dialog;

    public FocusListener(int index, BaseExitDialog dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setBackgroundResource(hasFocus ? R.color.menu_focused : R.color.menu_unfocused);
    }
}
