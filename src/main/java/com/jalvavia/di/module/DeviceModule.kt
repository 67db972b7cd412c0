/*
 * Reads device identifiers: the eth0 hardware address as colon-separated hex, a serial number
 * found by probing system properties in a fixed order, and a short MD5 fingerprint of the Android
 * ID. The three members are independent and keep no state, so each read queries the system again.
 */
package com.jalvavia.di.module

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.lang.reflect.Method
import java.net.NetworkInterface
import java.net.SocketException
import java.security.MessageDigest
import java.util.Collections
import java.util.Locale

class DeviceModule {

    enum class MacAddressType(s: String) { WLAN("wlan0"), ETHERNET("eth0"); }

    /**
     * get ethernet mac address
     */
    @get:Throws(SocketException::class)
    val ethernetMacAddress: String
        get() {
            // Returned unchanged when no interface is named eth0 (case-insensitive). If several
            // match, the last one's address wins.
            var macAddress = "00:00:00:00:00:00"
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (intf.name.equals("eth0", ignoreCase = true)) {

                    // An eth0 with no readable hardware address yields an empty string rather than
                    // the all-zero default.
                    val mac: ByteArray = intf.hardwareAddress ?: return ""

                    val buf = StringBuilder()
                    for (aMac: Byte in mac) {
                        // %02X on a Byte prints its unsigned value, so -1 becomes FF. For example,
                        // bytes 0A and FF build "0A:FF:", and the trim below drops the trailing
                        // colon.
                        buf.append(String.format(Locale.getDefault(), "%02X:", aMac))
                    }
                    if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                    macAddress = buf.toString()
                }
            }
            return macAddress
        }


    @get:SuppressLint("PrivateApi", "HardwareIds")
    val serialNumber: String
        get() {
            var sn: String
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get: Method = c.getMethod("get", String::class.java)
                sn = get.invoke(c, "gsm.sn1") as String
                // Each lookup runs only while every earlier one gave an empty string. The first
                // non-empty value wins, with Build.SERIAL tried last.
                if (sn == "") sn = get.invoke(c, "ril.serialnumber") as String
                if (sn == "") sn = get.invoke(c, "ro.serialno") as String
                if (sn == "") sn = get.invoke(c, "sys.serialnumber") as String
                if (sn == "") sn = Build.SERIAL
                // Both "unknown" and any exception become an empty string. This includes a null
                // property result failing the String cast.
                if (sn == "unknown") sn = ""
            } catch (ignored: Exception) {
                sn = ""
            }
            return sn
        }


    fun getAndroidIdHash(): String {
        // A null ID is treated like an empty one, and so is one fixed ID value, so all of these
        // hash to the same result.
        var androidId = Settings.Secure.getString(
            Utils.getApp().contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: ""
        if ("9774d56d682e549c" == androidId) androidId = ""
        val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
        val digest = messageDigest.digest(androidId.toByteArray())
        val result = StringBuilder()
        for (i in digest.indices) {
            result.append(String.format("%02X", digest[i]))
            if (i < digest.size - 1) {
                result.append(":")
            }
        }
        // The 16 MD5 bytes join into 47 characters such as "A1:B2:…". The first 17 characters keep
        // six bytes, for example "A1:B2:C3:D4:E5:F6".
        return result.toString().substring(0, 17)
    }
}
