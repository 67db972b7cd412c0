/*
 * Declares the Retrofit calls to the portal's player_api.php, each sending the username and
 * password as query parameters, while the action parameter picks what is returned.
 */
package com.jalvavia.xstream.api

import com.jalvavia.xstream.api.model.auth.Auth
import com.jalvavia.xstream.api.model.series.Series
import com.jalvavia.xstream.api.model.series.SeriesCategory
import retrofit2.http.GET
import retrofit2.http.Query

/** The portal's player API. */
interface XstreamApi {
    @GET("player_api.php")
    suspend fun auth(@Query("username") username: String, @Query("password") password: String): Auth

    @GET("player_api.php?action=get_series_categories")
    suspend fun seriesCategories(
        @Query("username") username: String, @Query("password") password: String
    ): List<SeriesCategory>

    /**
     * categoryId is sent as category_id, so one call returns only that category's series.
     */
    @GET("player_api.php?action=get_series")
    suspend fun series(
        @Query("username") username: String, @Query("password") password: String,
        @Query("category_id") categoryId: String
    ): List<Series>
}
