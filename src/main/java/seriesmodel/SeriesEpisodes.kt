package seriesmodel

import kotlinx.serialization.Serializable

/** A series' seasons with their episodes, in order. */
@Serializable
data class SeriesEpisodes(@JvmField val seasons: List<Season> = emptyList())

@Serializable
data class Season(@JvmField val episodes: List<Episode>? = null)
