/*
 * Holds a key and IV pair that is unpacked when the object is first accessed, and offers string
 * encryption and decryption keyed by the MD5 of caller-given prefixes. The init block turns native
 * hex strings into bytes and decrypts them through DeviceUtils in a chain: a header decrypted with
 * a j6.b_2.q value gives h0, h0 opens parts one and two, and those results open parts three and
 * four as key and iv. decrypt and encrypt derive their own key and IV from the prefixes and do not
 * read the stored pair.
 */
package com.jalvavia.formula.repository

import android.util.Base64
import com.jalvavia.test.NativeLib
import com.jalvavia.utils.device.DeviceUtils
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object PP {
    val key: String
    val iv: String

    init {
        j6.b_2.q(5334932450419374890L)
        j6.b_2.q(5334932592153295658L)
        j6.b_2.q(5334931651555457834L)
        j6.b_2.q(5334931793289378602L)
        j6.b_2.q(5334931917843430186L)
        j6.b_2.q(5334931097504676650L)
        j6.b_2.q(5334931393857420074L)
        j6.b_2.q(5334930547748862762L)

        val nativeLib = NativeLib()

        val header = hexToBytes(nativeLib.stringFromJNI3())

        // h0 must exist before any part is opened, since every later step depends on it. A failure
        // anywhere in this block makes the object's first access throw.
        val h0 = DeviceUtils.decrypt(
            header, j6.b_2.q(5334930981540559658L)

        )
        val part1 = hexToBytes(nativeLib.stringFromJNI4())
        val part2 = hexToBytes(nativeLib.stringFromJNI5())
        val part3 = hexToBytes(nativeLib.stringFromJNI6())
        val part4 = hexToBytes(nativeLib.stringFromJNI7())

        val h1 = DeviceUtils.decrypt(part1, h0)
        val h2 = DeviceUtils.decrypt(part2, h0)
        // key and iv come from different intermediate results: key from part3 with h1, and iv from
        // part4 with h2.
        key = DeviceUtils.decrypt(part3, h1)
        iv = DeviceUtils.decrypt(part4, h2)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(
        encHexCipher: String,
        keyPrefix: String,
        ivPrefix: String
    ): String {
        val transformation = j6.b_2.q(5334933481211525930L)

        val keyHash = md5(keyPrefix)
        val ivHash = md5(ivPrefix)

        // Only the first 16 characters of each MD5 string are used, taken as UTF-8 bytes, so the
        // same prefixes always give the same key and IV.
        val key = keyHash.substring(0, 16).toByteArray(Charsets.UTF_8)
        val iv = ivHash.substring(0, 16).toByteArray(Charsets.UTF_8)

        val cer = Cipher.getInstance(transformation)
        val skey = SecretKeySpec(key, j6.b_2.q(5334932205606239018L))

        cer.init(Cipher.DECRYPT_MODE, skey, IvParameterSpec(iv))

        // hex string → bytes
        val encryptedBytes = encHexCipher
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()

        // The decrypted bytes are themselves Base64 text, which is decoded below into the real
        // UTF-8 string. encrypt builds it the same way in reverse.
        val b64Bytes = cer.doFinal(encryptedBytes)

        // bytes → String
        val b64String = String(b64Bytes, Charsets.UTF_8)

        val realBytes =
            Base64.decode(b64String, Base64.NO_WRAP)

        val realIp = String(realBytes, Charsets.UTF_8)

        return realIp
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(
        serverIp: String,
        keyPrefix: String,
        ivPrefix: String
    ): String  = Cipher.getInstance(j6.b_2.q(5334935237853149994L))
        .run {

            val keyHash = md5(keyPrefix)
            val ivHash = md5(ivPrefix)
            val key = keyHash.substring(0, 16).toByteArray(Charsets.UTF_8)
            val iv = ivHash.substring(0, 16).toByteArray(Charsets.UTF_8)


            init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(key, j6.b_2.q(5334933945067993898L)),
                IvParameterSpec(iv)
            )

            // Mirrors decrypt: the input becomes UTF-8 bytes, then Base64 without line breaks,
            // then passes through the cipher. Each output byte is then formatted and joined using
            // values from j6.b_2.q.
            doFinal(
                Base64.encodeToString(
                    serverIp.toByteArray(
                        Charsets.UTF_8
                    ),
                    Base64.NO_WRAP
                ).toByteArray(Charsets.UTF_8)
            ).joinToString(j6.b_2.q(5334933403902114602L)) { j6.b_2.q(5334926209831893802L).format(it) }
        }


    @Throws(NoSuchAlgorithmException::class)
    fun md5(input: String): String =
        MessageDigest.getInstance(j6.b_2.q(5334934907140668202L))
            .digest(input.toByteArray(Charsets.UTF_8))
            .joinToString(j6.b_2.q(5334935160543738666L)) { j6.b_2.q(5334928516229331754L).format(it) }

    /**
     * "FF" parses to 255 and toByte wraps it to -1. An odd-length string leaves a final one-digit
     * chunk, so "ABC" gives AB then 0C, and a non-hex character throws NumberFormatException.
     */
    fun hexToBytes(hex: String): ByteArray =
        hex.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
}
