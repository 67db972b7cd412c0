package com.jalvavia.tvmanager.data.series

import kotlinx.serialization.Serializable

/** How far a profile watched an episode, in ms. */
@Serializable
data class SeriesWatchHistory(
    val profileId: String,
    val seriesId: String?,
    val seasonId: String?,
    val episodeId: String?,
    val position: Long?,
    val duration: Long?
)
