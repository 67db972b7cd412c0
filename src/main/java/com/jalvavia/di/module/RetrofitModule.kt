package com.jalvavia.di.module

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class RetrofitModule {
    companion object

    private val baseUrl = "http://www.google.com"


    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    private val mediaType: MediaType = "application/json".toMediaType()

    /** The app's Retrofit service at [url] (this module's baseUrl when none is given), JSON via kotlinx. */
    fun <T> create(service: Class<T>, url: String?): T = Retrofit.Builder()
        .baseUrl(url ?: baseUrl)
        .addConverterFactory(json.asConverterFactory(mediaType))
        .build()
        .create(service)
}
