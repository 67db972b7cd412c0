package com.jalvavia.mytv.ui.series.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import kotlinx.serialization.encodeToString

/** The series screens' shared state: the episode played, its history and the watch progress. */
class SeriesVM(private val application: Application) : ViewModel() {
    val seriesHistory = MutableLiveData<SeriesHistory>()
    val watchHistory = MutableLiveData<SeriesWatchHistory>()
    val playerData = MutableLiveData<Any?>()

    /** Keeps the watch progress under the episode's key. */
    suspend fun saveWatchHistory(history: SeriesWatchHistory) {
        getSharedPrefs(application).edit()
            .putString("seriesWatchHistory_${history.episodeId}", json.encodeToString(history)).apply()
    }

    /** Keeps the series' last played episode under the series' key. */
    suspend fun insertSeriesHistory(history: SeriesHistory) {
        getSharedPrefs(application).edit()
            .putString("seriesHistory_${history.seriesId}", json.encodeToString(history)).apply()
    }

    companion object {
        /** The portal's stream address of an episode. */
        @JvmStatic
        fun buildEpisodeUrl(
            url: String, port: String, username: String, password: String, episodeId: String?, extension: String
        ) = "http://$url:$port/series/$username/$password/$episodeId.$extension"
    }
}
