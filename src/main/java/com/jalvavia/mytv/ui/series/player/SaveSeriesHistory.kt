/*
 * Extension that lets the series player fragment store a history entry through its shared view
 * model.
 */
package com.jalvavia.mytv.ui.series.player

import com.jalvavia.tvmanager.data.series.SeriesHistory

suspend fun SeriesVlcPlayerFragment.saveSeriesHistory(history: SeriesHistory) {
    seriesVmDelegate.insertSeriesHistory(history)
}
