package com.jalvavia.di.module

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

class RetrofitModule {
    companion object

    private val baseUrl = "http://www.google.com"


    private val json = s9.b_2.x {
        c = true
        d = true
    }

    private val mediaType: MediaType = "application/json".toMediaType()
}
