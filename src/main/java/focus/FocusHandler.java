package focus;

import android.view.View;

/** What a player's controls do when one of them gains or loses focus. */
public interface FocusHandler {
    void handleFocusChange(View view, boolean hasFocus);
}
