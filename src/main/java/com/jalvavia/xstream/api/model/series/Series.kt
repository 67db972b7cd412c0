package com.jalvavia.xstream.api.model.series

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series category of the portal. */
@Serializable
data class SeriesCategory(
    @SerialName("category_id") val id: String? = null,
    @SerialName("category_name") val name: String? = null
)

/** A series of the portal. */
@Serializable
data class Series(
    @SerialName("series_id") val id: Int? = null,
    val name: String? = null,
    val cover: String? = null
)
