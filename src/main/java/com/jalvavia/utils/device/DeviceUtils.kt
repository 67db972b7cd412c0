package com.jalvavia.utils.device

/** Decrypts the app's stored key material (see DeviceCipher). */
object DeviceUtils {
    fun decrypt(data: ByteArray, key: String) = DeviceCipher.decrypt(data, key)

    @JvmStatic
    fun transform(utils: DeviceUtils, data: ByteArray, key: String) = utils.decrypt(data, key)
}
