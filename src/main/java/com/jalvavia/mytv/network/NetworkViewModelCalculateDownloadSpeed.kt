/*
 * Sets the speed text from any coroutine by switching to the main dispatcher, where LiveData.value
 * may be assigned.
 */
package com.jalvavia.mytv.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NetworkViewModel.publishDownloadSpeed(speed: String) =
    withContext(Dispatchers.Main) {
        speedLiveData.value = speed
    }
