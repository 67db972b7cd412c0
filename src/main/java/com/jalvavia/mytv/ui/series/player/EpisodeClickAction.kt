package com.jalvavia.mytv.ui.series.player

import android.view.View
import seriesmodel.Episode
import logging.Logger2

/**
 * Episode clicks are only logged, and only when a logging tree is installed.
 */
class EpisodeClickAction : (Episode, View) -> Unit {
    override fun invoke(ep: Episode, view: View) {
        if (Logger2.treeCount() > 0) {
            Logger2.debug(ep.toString(), null)
        }
    }
}
