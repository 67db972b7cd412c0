package com.jalvavia.mytv.ui.series.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import androidx.lifecycle.viewModelScope
import com.jalvavia.tvmanager.data.Profile
import com.jalvavia.tvmanager.data.series.SeriesHistory
import com.jalvavia.xstream.api.model.series.Series
import com.jalvavia.xstream.api.model.series.SeriesCategory
import com.jalvavia.xstream.repository.XstreamRepository
import kotlinx.coroutines.launch
import resource.Status
import seriesmodel.SeriesEpisodes
import com.jalvavia.tvmanager.data.series.SeriesWatchHistory
import kotlinx.serialization.encodeToString

/** The series screens' shared state: the episode played, its history and the watch progress. */
class SeriesVM(private val application: Application, private val repository: XstreamRepository) : ViewModel() {
    /** The portal's series categories, then favourites (-7) and hidden (-8). */
    val categories = MutableLiveData<List<SeriesCategory>>()
    var series = ArrayList<Series>()
    val seriesLiveData = MutableLiveData<List<Series>>()
    /** The number of series shown, -1 while a category loads. */
    val loadingFullData = MutableLiveData<Int>()
    var favouriteProfile: Profile? = null
    var hiddenProfile: Profile? = null

    /** Asks the profile's portal for its series categories (again on a refresh). */
    fun loadSeriesCategories(refresh: Boolean, profile: Profile) {
        if (categories.value != null && !refresh) return
        viewModelScope.launch {
            repository.call {
                repository.api(profile.url.toString())
                    .seriesCategories(profile.username.toString(), profile.password.toString())
            }.collect { result ->
                if (result.status == Status.SUCCESS) categories.value =
                    result.data + SeriesCategory("-7", "Favourites") + SeriesCategory("-8", "Hidden")
            }
        }
    }

    /** The season episodes of the series being played, as the series info screen leaves them. */
    val seriesEpisodes = MutableLiveData<SeriesEpisodes>()
    @JvmField val seriesHistory = MutableLiveData<SeriesHistory>()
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
