/*
 * Concrete exit dialog whose four getters return action ids leading from the TV fragment to the
 * movie, series, login and app settings destinations.
 */
package com.jalvavia.mytv.ui.exit;

import com.mytv.dreamtv.R;

import java.util.LinkedHashMap;

public final class ExitDialog extends BaseExitDialog {
  public LinkedHashMap dialogViewCache;
  /**
   * These fields are public and non-final, so callers can replace the ids; the getters return
   * whatever value a field holds at the time of the call.
   */
  public int movieActionId = R.id.action_tvFragment_to_movieFragment;
  public int seriesActionId = R.id.action_tvFragment_to_seriesFragment;
  public int loginActionId = R.id.action_tvFragment_to_loginFragment;
  public int appSettingsActionId = R.id.action_tvFragment_to_appSettingsFragment;

  public ExitDialog() {
    super();
    dialogViewCache = new LinkedHashMap<>();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // super.onDestroyView has already called clearCache, which dispatches to the override below,
    // so this second call finds dialogViewCache empty.
    clearCache();
  }

  @Override
  public final void clearCache() {
    dialogViewCache.clear();
  }

  @Override
  public final int getAppSettingsActionId() {
    return this.appSettingsActionId;
  }

  @Override
  public final int getLoginActionId() {
    return this.loginActionId;
  }

  @Override
  public final int getMovieActionId() {
    return this.movieActionId;
  }

  @Override
  public final int getSeriesActionId() {
    return this.seriesActionId;
  }
}
