/*
 * Holds the network state the UI observes: the last status, a drawable resource chosen from that
 * status, and a speed text. Each updateStatus call sets both the status and the icon, and
 * publishDownloadSpeed fills in the speed.
 */
package com.jalvavia.mytv.network

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mytv.dreamtv.R
import com.jalvavia.mytv.service.broadcast.NetworkStatus
import com.jalvavia.mytv.service.broadcast.NetworkType
import com.jalvavia.mytv.service.broadcast.WifiSignalStrength
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NetworkViewModel : ViewModel() {

    /**
     * All three are written through value, which is only allowed on the main thread.
     */
    val statusLiveData = MutableLiveData<NetworkStatus>()
    val iconLiveData = MutableLiveData<Int>()
    val speedLiveData = MutableLiveData<String>()

    init {
        // coroutine with an empty body in the view model scope
        viewModelScope.launch {
        }
    }

    fun updateStatus(status: NetworkStatus) {
        statusLiveData.value = status

        // Update icon
        iconLiveData.value = (when (status) {
            is NetworkStatus.Connected -> when (status.type) {
                NetworkType.Wifi -> when (status.wifiLevel) {
                    WifiSignalStrength.Signal4 -> R.drawable.ic_signal_wifi_4
                    WifiSignalStrength.Signal3 -> R.drawable.ic_signal_wifi_3
                    WifiSignalStrength.Signal2 -> R.drawable.ic_signal_wifi_2
                    WifiSignalStrength.Signal1 -> R.drawable.ic_signal_wifi_1
                    WifiSignalStrength.Signal0 -> R.drawable.ic_signal_wifi_0
                    null -> R.drawable.ic_wifi_lost
                }

                NetworkType.Ethernet -> R.drawable.ic_ethernet
                NetworkType.Cellular -> R.drawable.ic_cellular
            }

            else -> R.drawable.ic_wifi_lost // Disconnected, the only other status
        })
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }
}
