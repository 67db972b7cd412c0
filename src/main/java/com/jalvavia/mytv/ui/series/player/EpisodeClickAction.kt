/*
 * Logs an episode's string form at debug level, only when Logger reports at least one tree; the
 * view is ignored.
 */
package com.jalvavia.mytv.ui.series.player

import android.view.View
import seriesmodel.Episode
import logging.Logger

class EpisodeClickAction : (Episode, View) -> Unit {
    override fun invoke(ep: Episode, view: View) {
        if (Logger.treeCount() > 0) {
            Logger.debug(ep.toString(), null)
        }
    }
}
