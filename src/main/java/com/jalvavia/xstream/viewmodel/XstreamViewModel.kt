/*
 * Passes the screens' portal requests straight to XstreamRepository and returns its Flows of
 * loading, success or error states without collecting them.
 */
package com.jalvavia.xstream.viewmodel

import androidx.lifecycle.ViewModel
import com.jalvavia.xstream.repository.XstreamRepository

/** The portal's data for the screens. */
class XstreamViewModel(private val repository: XstreamRepository) : ViewModel() {
    fun auth(url: String, username: String, password: String) = repository.auth(url, username, password)

    fun getAllSerials(url: String, username: String, password: String, categoryId: String) =
        repository.call { repository.api(url).series(username, password, categoryId) }
}
