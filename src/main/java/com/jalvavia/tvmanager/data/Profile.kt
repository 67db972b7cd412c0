package com.jalvavia.tvmanager.data

import kotlinx.serialization.Serializable

/** The activated profile, stored as JSON under "generalProfile": the portal and its login. */
@Serializable
data class Profile(
    val id: Int? = null,
    val code: String? = null,
    val url: String? = null,
    val username: String? = null,
    val password: String? = null,
    val isEnabled: Boolean? = null,
    val showButton: Boolean? = null,
    @JvmField var loggedIn: Boolean? = null
)
