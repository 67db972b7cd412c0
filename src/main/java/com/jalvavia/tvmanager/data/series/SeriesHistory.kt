package com.jalvavia.tvmanager.data.series

import kotlinx.serialization.Serializable

/** The episode a series was last played at: where it is in the series, and the position in ms. */
@Serializable
data class SeriesHistory(
    @JvmField val seriesId: String? = null,
    @JvmField val seasonId: String? = null,
    @JvmField val episodeId: String? = null,
    @JvmField val seasonIndex: Int = 0,
    @JvmField val episodeIndex: Int = 0,
    @JvmField val position: Long? = null
)
