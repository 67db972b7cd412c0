/*
 * Builds a Retrofit client for a portal address and wraps each call in a Flow of Resource states
 * run on the IO dispatcher. auth also stores an accepted login in the shared preferences.
 */
package com.jalvavia.xstream.repository

import android.content.Context
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.xstream.api.XstreamApi
import com.jalvavia.xstream.api.model.auth.Auth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.encodeToString
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import resource.Resource

/** The IPTV portal at a profile's address. */
class XstreamRepository(private val context: Context) {
    /**
     * A new client is built on each call; a trailing slash is appended when missing, since
     * Retrofit requires base URLs to end in one.
     */
    fun api(url: String): XstreamApi = Retrofit.Builder()
        .baseUrl(if (url.endsWith("/")) url else "$url/")
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(XstreamApi::class.java)

    /** Asks the portal whether the account logs in; a login it accepts is kept as "xstreamAuth". */
    fun auth(url: String, username: String, password: String): Flow<Resource<Auth>> = call {
        api(url).auth(username, password).also { auth ->
            if ((auth.userInfo?.auth ?: 0) != 0) {
                getSharedPrefs(context).edit().putString("xstreamAuth", json.encodeToString(auth)).apply()
            }
        }
    }

    /** Loading, then the call's result or its failure. */
    fun <T> call(block: suspend () -> T): Flow<Resource<T>> = flow {
        emit(Resource.loading())
        // If block throws, catch emits an error Resource carrying the message, after the loading
        // state already sent.
        emit(Resource.success(block()))
    }.catch { emit(Resource.error(it.message.toString(), it)) }.flowOn(Dispatchers.IO)
}
