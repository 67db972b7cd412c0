package com.jalvavia.tvmanager.data.movie

import kotlinx.serialization.Serializable

/** A movie as its info dialog shows it: its name and plot. */
@Serializable
data class Movie(@JvmField val name: String? = null, @JvmField val plot: String? = null)
