package seriesmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One episode of a series season, as the portal lists it. */
@Serializable
data class Episode(
    @JvmField val id: String? = null,
    @JvmField val title: String? = null,
    @JvmField @SerialName("container_extension") val extension: String? = null,
    /** The key the player stamps on the season's episodes. */
    @JvmField var key: String? = null
)
