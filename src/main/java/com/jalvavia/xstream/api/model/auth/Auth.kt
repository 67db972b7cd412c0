package com.jalvavia.xstream.api.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The portal's answer to a login: the account and the server that streams for it. */
@Serializable
data class Auth(
    @JvmField @SerialName("user_info") val userInfo: UserInfo? = null,
    @JvmField @SerialName("server_info") val serverInfo: ServerInfo? = null
)

@Serializable
data class UserInfo(
    @JvmField val username: String? = null,
    @JvmField val password: String? = null,
    @JvmField val auth: Int? = null
)

@Serializable
data class ServerInfo(
    @JvmField val url: String? = null,
    @JvmField val port: String? = null
)
