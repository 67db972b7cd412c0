package callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** The click actions of the dialogs' buttons, chosen by kind. */
public final class SeekClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SeekClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                // Cancel: close the dialog and stay on the screen.
                ((DialogFragment) target).dismiss();
                break;
            default:
                break;
        }
    }
}
