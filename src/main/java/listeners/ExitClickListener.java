/*
 * Sends the user from the menu dialog to another screen through the dialog's navigate, with index
 * choosing which action id the dialog supplies.
 */
package listeners;

import android.view.View;

import com.jalvavia.mytv.ui.exit.BaseExitDialog;

/** The TV menu's Login (0) and Movies (1): each opens its screen. */
public final class ExitClickListener implements View.OnClickListener {
    public final BaseExitDialog dialog;
    public final int index;

    public ExitClickListener(BaseExitDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any index but 0 takes the movie action, so 1 and 5 alike open movies.
        dialog.navigate(index == 0 ? dialog.getLoginActionId() : dialog.getMovieActionId());
    }
}
