package com.jalvavia.di.module

import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

class RetrofitModule {
    companion object

    private val baseUrl = "http://www.google.com"


    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    private val mediaType: MediaType = "application/json".toMediaType()
}
