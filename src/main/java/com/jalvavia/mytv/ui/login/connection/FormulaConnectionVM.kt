package com.jalvavia.mytv.ui.login.connection

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvavia.formula.repository.FormulaRepository
import com.jalvavia.mytv.service.formula.MyService
import com.jalvavia.tvmanager.data.Profile
import device.DeviceInfo
import kotlinx.coroutines.launch
import resource.Status

/**
 * The code login screen's connection to the formula server: it activates this device with the
 * stored code and reports each step in the status log; an activated profile is handed on.
 */
class FormulaConnectionVM(context: Context, repository: FormulaRepository, deviceInfo: DeviceInfo, code: String?) : ViewModel() {
    /** The lines the screen shows, newest last. */
    class StatusLog {
        val text = MutableLiveData("")

        fun log(line: String) {
            text.value = text.value + line + "\n"
        }
    }

    val statusLog = StatusLog()
    val connectedProfile: LiveData<Profile> = MutableLiveData()
    private val status = Observer<String> { statusLog.log(it) }
    private val messages = repository.statusMessage

    init {
        context.startService(Intent(context, MyService::class.java))
        messages.observeForever(status)
        viewModelScope.launch {
            repository.lV(deviceInfo.model, code).collect { result ->
                when (result.status) {
                    Status.SUCCESS -> result.data?.profile?.let { (connectedProfile as MutableLiveData).value = it }
                    Status.ERROR -> statusLog.log("Refused: ${result.message}")
                    Status.LOADING -> statusLog.log("Connecting")
                }
            }
        }
    }

    override fun onCleared() {
        messages.removeObserver(status)
    }
}
