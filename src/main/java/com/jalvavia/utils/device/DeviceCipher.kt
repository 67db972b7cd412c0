/*
 * Encrypts and decrypts text with AES, keyed by the MD5 digest of a key text, so both directions
 * must use the same key text.
 */
package com.jalvavia.utils.device

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES with a key made from a text (its MD5). */
object DeviceCipher {
    private fun cipher(mode: Int, key: String) = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
        // MD5 yields 16 bytes, which makes an AES-128 key.
        init(mode, SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.toByteArray()), "AES"))
    }

    fun encrypt(text: String, key: String): ByteArray = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray())

    fun decrypt(data: ByteArray, key: String) = String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data))
}
