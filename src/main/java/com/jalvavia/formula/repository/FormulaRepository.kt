/*
 * Builds and checks a composite key when constructed, then offers two cold flows that validate a
 * caller's key, save derived values in preferences, call a remote login endpoint and emit loading,
 * success or error resources. The constructor fixes formulaType and deviceKey. Both flows rebuild
 * the expected key from deviceKey plus four parts chosen by formulaType, so verifyFormula and each
 * flow's inline check compare against the same value. lV uses the fallback API with encrypted
 * device fields, decrypts the reply into FormulaAuth and posts progress text to statusMessage,
 * while login calls the primary API directly. Both retry on any Exception after a fixed delay.
 */
package com.jalvavia.formula.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.jalvavia.check.NativeLib
import com.jalvavia.deviceutil.DeviceUtilNative
import com.jalvavia.extension.FTypes
import com.jalvavia.extension.putStringPref
import com.jalvavia.formula.api.model.auth.FormulaAuth
import com.jalvavia.utils.device.DeviceCipher
import com.jalvavia.xstream.repository.XstreamRepository
import device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.Logger
import network.FormulaApi
import qualifier.FallbackApi
import qualifier.PrimaryApi
import resource.Resource
import retrofit2.HttpException
import java.util.Locale

/**
 * primaryApi serves login and fallbackApi serves lV. credentials supplies the mac and serial sent
 * with each request, and context is used only for writing preferences.
 */
class FormulaRepository(
    @PrimaryApi private val primaryApi: FormulaApi,
    @FallbackApi private val fallbackApi: FormulaApi,
    private val credentials: DeviceInfo,
    repository: XstreamRepository,
    private val context: Context
) {
    /**
     * Receives progress text from lV and error text from its retryWhen and catch operators;
     * postValue is used because that flow runs on Dispatchers.IO rather than the main thread.
     */
    val statusMessage = MutableLiveData<String>()
    /**
     * Assigned FD1 in init, so every when in this class takes the FD1 branch; the other branches,
     * including MIR which throws, run only if that assignment changes.
     */
    @JvmField val formulaType: FTypes
    /**
     * Prefix of every expected key, read from the native library once at construction.
     */
    private val deviceKey: String
    /**
     * Both flows encrypt this value with FormulaKeys1.hashKey and store the formatted result in
     * preferences.
     */
    private val expectedHash: String
    private val formulaLabel: String
    private val expectedKey: String
    /**
     * Starts equal to expectedKey and is replaced by key.toString() on each lV or login call,
     * before the flow is collected, so a null key is stored as the text "null".
     */
    private var lastKey: String

    /**
     * Every field is assigned here, and the constructor throws if expectedKey differs from
     * expectedHash, so an instance exists only when the two agree.
     */
    init {
        val lib = NativeLib()
        val deviceUtil = DeviceUtilNative()
        formulaType = FTypes.FD1
        deviceKey = lib.mxd(lib.bp())
        expectedHash = lib.mxd(lib.bp()) + FormulaKeys5.part1() + FormulaKeys5.part2() +
                FormulaKeys5.part3() + FormulaKeys5.part4()
        DeviceCipher.decrypt(FormulaKeys1.decode(FormulaKeys5.deviceUtil.fd1()), FormulaKeys2.fd1Key)
        DeviceCipher.decrypt(FormulaKeys1.decode(FormulaKeys5.deviceUtil.fd2()), FormulaKeys5.fd2Key)
        DeviceCipher.decrypt(FormulaKeys1.decode(FormulaKeys5.deviceUtil.fd3()), FormulaKeys5.fd3Key)
        DeviceCipher.decrypt(FormulaKeys1.decode(FormulaKeys5.deviceUtil.fd4()), FormulaKeys5.fd4Key)
        formulaLabel = j6.b_2.q(5334926072392940330L)
        val nativeKey = lib.mxd(lib.bp()) + lib.mxd(lib.f1())
        deviceUtil.a1()
        deviceUtil.a2()
        // expectedHash and expectedKey both append the same four FormulaKeys5 parts, so they match
        // only when the two mxd(bp()) calls return the same string.
        expectedKey = deviceKey + FormulaKeys5.part1() + FormulaKeys5.part2() +
                FormulaKeys5.part3() + FormulaKeys5.part4()
        lastKey = expectedKey
        // The native key must match the hash built from the same parts
        if (expectedKey != expectedHash) {
            throw Exception()
        }
    }

    /**
     * Rebuilds deviceKey plus part1 to part4 for the repository's formulaType and throws a plain
     * Exception on any mismatch; with FD1 the expected value is deviceKey + FormulaKeys1.part1() +
     * part2() + part3() + part4(). Each flow calls it first, so a wrong key fails before any
     * preference write or network call.
     */
    private fun verifyFormula(repository: FormulaRepository, key: String) {
        val akey = when (repository.formulaType) {
            FTypes.FD1 -> FormulaKeys1.part1()
            FTypes.FD2 -> FormulaKeys2.part1()
            FTypes.FD3 -> FormulaKeys3.part1()
            FTypes.FD4 -> FormulaKeys4.part1()
            FTypes.FD5 -> FormulaKeys5.part1()

            FTypes.AD6 -> FormulaKeys6.part1()
            FTypes.MIR -> throw Exception()
        }
        val bkey = when (repository.formulaType) {
            FTypes.FD1 -> FormulaKeys1.part2()
            FTypes.FD2 -> FormulaKeys2.part2()
            FTypes.FD3 -> FormulaKeys3.part2()
            FTypes.FD4 -> FormulaKeys4.part2()
            FTypes.FD5 -> FormulaKeys5.part2()

            FTypes.AD6 -> FormulaKeys6.part2()
            FTypes.MIR -> throw Exception()
        }
        val ckey = when (repository.formulaType) {
            FTypes.FD1 -> FormulaKeys1.part3()
            FTypes.FD2 -> FormulaKeys2.part3()
            FTypes.FD3 -> FormulaKeys3.part3()
            FTypes.FD4 -> FormulaKeys4.part3()
            FTypes.FD5 -> FormulaKeys5.part3()

            FTypes.AD6 -> FormulaKeys6.part3()
            FTypes.MIR -> throw Exception()
        }
        val dkey = when (repository.formulaType) {
            FTypes.FD1 -> FormulaKeys1.part4()
            FTypes.FD2 -> FormulaKeys2.part4()
            FTypes.FD3 -> FormulaKeys3.part4()
            FTypes.FD4 -> FormulaKeys4.part4()
            FTypes.FD5 -> FormulaKeys5.part4()

            FTypes.AD6 -> FormulaKeys6.part4()
            FTypes.MIR -> throw Exception()
        }
        // Exact string comparison; a null key arrives here as the text "null".
        if (key != repository.deviceKey + akey + bkey + ckey + dkey) {
            throw Exception()
        }
        // Logs only when at least one logging tree is planted.
        if (Logger.treeCount() > 0) {
            Logger.debug(j6.b_2.q(5334925131795102506L), null)
        }
    }

    /**
     * Only the lastKey update runs on call; the block runs when collected, emitting loading then
     * success, and on Dispatchers.IO because of the trailing flowOn.
     */
    fun lV(
        model: String,
        key: String?
    ): Flow<Resource<FormulaAuth>> {
        lastKey = key.toString()
        return flow {
            verifyFormula(this@FormulaRepository, key.toString())
            val label = formulaLabel
            val aKey = when (formulaType) {
                FTypes.FD1 -> FormulaKeys1.part1()
                FTypes.FD2 -> FormulaKeys2.part1()
                FTypes.FD3 -> FormulaKeys3.part1()
                FTypes.FD4 -> FormulaKeys4.part1()
                FTypes.FD5 -> FormulaKeys5.part1()

                FTypes.AD6 -> FormulaKeys6.part1()
                FTypes.MIR -> throw Exception()
            }
            val bKey = when (formulaType) {
                FTypes.FD1 -> FormulaKeys1.part2()
                FTypes.FD2 -> FormulaKeys2.part2()
                FTypes.FD3 -> FormulaKeys3.part2()
                FTypes.FD4 -> FormulaKeys4.part2()
                FTypes.FD5 -> FormulaKeys5.part2()

                FTypes.AD6 -> FormulaKeys6.part2()
                FTypes.MIR -> throw Exception()
            }
            val cKey = when (formulaType) {
                FTypes.FD1 -> FormulaKeys1.part3()
                FTypes.FD2 -> FormulaKeys2.part3()
                FTypes.FD3 -> FormulaKeys3.part3()
                FTypes.FD4 -> FormulaKeys4.part3()
                FTypes.FD5 -> FormulaKeys5.part3()

                FTypes.AD6 -> FormulaKeys6.part3()
                FTypes.MIR -> throw Exception()
            }
            val dKey = when (formulaType) {
                FTypes.FD1 -> FormulaKeys1.part4()
                FTypes.FD2 -> FormulaKeys2.part4()
                FTypes.FD3 -> FormulaKeys3.part4()
                FTypes.FD4 -> FormulaKeys4.part4()
                FTypes.FD5 -> FormulaKeys5.part4()

                FTypes.AD6 -> FormulaKeys6.part4()
                FTypes.MIR -> throw Exception()
            }
            val evKey = deviceKey + aKey + bKey + cKey + dKey
            // Compares the original nullable key rather than its toString(), so a null key always
            // fails here.
            if (key != evKey) throw Exception()
            // Each element of the encrypted output is formatted on its own, then all are joined
            // into one string before being saved.
            val hashText = DeviceCipher.encrypt(expectedHash, FormulaKeys1.hashKey)
                .joinToString(j6.b_2.q(5334924616399026986L)) {
                    String.format(j6.b_2.q(5334930023762852650L), it)
                }
            putStringPref(context, j6.b_2.q(5334924620693994282L), hashText)
            putStringPref(context, j6.b_2.q(5334924698003405610L), key)
            // Loading is emitted only after the key checks and preference writes succeed.
            emit(Resource.loading())
            // Locale.ROOT keeps lowercasing independent of the device locale; the lowercased mac
            // is used for both the encrypted field and the signature.
            val mac = credentials.mac.lowercase(Locale.ROOT)
            val serial = credentials.serial
            val encryptedMac = PP.encrypt(mac, PP.key, PP.iv)
            val encryptedSerial = PP.encrypt(serial, PP.key, PP.iv)
            // Fields are joined with "*" before hashing, e.g. model "X1", mac "aa:bb" and serial
            // "S9" give md5 of "X1*aa:bb*S9".
            val signature = PP.md5(model + "*" + mac + "*" + serial)
            // The first argument is key followed by what FormulaKeys1.select returns for the
            // decrypted suffix and the eleven listed indices.
            val response = fallbackApi.loginEncrypted(
                key + FormulaKeys1.select(
                    DeviceCipher.decrypt(
                        FormulaKeys1.decode(FormulaKeys1.deviceUtil.generalSuffix()),
                        j6.b_2.q(5334928649373317930L)
                    ),
                    intArrayOf(87, 54, 21, 35, 47, 66, 78, 109, 134, 154, 180)
                ),
                j6.b_2.q(5334923877664652074L),
                PP.encrypt(model, PP.key, PP.iv),
                encryptedMac,
                encryptedSerial,
                j6.b_2.q(5334923924909292330L),
                signature
            )
            statusMessage.postValue(j6.b_2.q(5334923933499226922L))
            if (key != evKey && expectedKey != key) throw Exception()
            // This extra preference is written only when key equals both evKey and expectedKey.
            if (key == evKey && expectedKey == key) {
                putStringPref(context, j6.b_2.q(5334924049463343914L), key)
            }
            statusMessage.postValue(j6.b_2.q(5334924148247591722L))
            statusMessage.postValue(j6.b_2.q(5334924255621774122L))
            // ignoreUnknownKeys lets the reply carry fields FormulaAuth lacks, and isLenient
            // accepts relaxed JSON syntax; a new instance is built on every run.
            val fAuthJson = Json {
                ignoreUnknownKeys = true
                isLenient = true
            }
            // The reply is decrypted with the same key and iv used for the request fields; a
            // decrypt or decode failure throws and re-enters retryWhen.
            val auth = fAuthJson.decodeFromString<FormulaAuth>(PP.decrypt(response, PP.key, PP.iv))
            statusMessage.postValue(j6.b_2.q(5334923336498772778L))
            if (Logger.treeCount() > 0) {
                Logger.debug("TESTTTTTTT -> auth parsed", null)
            }
            emit(Resource.success(auth))
        }.retryWhen { cause, attempt ->
            Logger.error(cause)
            // For HTTP failures the status code is appended, e.g. a 500 reply posts its message
            // followed by ", code: 500".
            if (cause is HttpException) {
                statusMessage.postValue("${cause.message}, code: ${cause.code()}")
            } else {
                statusMessage.postValue(cause.message.toString())
            }
            if (Logger.treeCount() > 0) {
                Logger.info("attempt count -> $attempt")
            }
            // Every Exception retries with no attempt limit, including the plain Exception thrown
            // for a key mismatch, and each retry reruns the whole block from verifyFormula; only a
            // Throwable that is not an Exception reaches catch.
            val retry = cause is Exception
            if (retry) {
                delay(3000L)
            }
            retry
        }.catch { ex ->
            statusMessage.postValue(ex.message.toString())
            // A null message becomes the text "null" in both the posted status and the error
            // resource.
            emit(Resource.error(ex.message.toString(), ex))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same key checks and preference writes as lV, but it calls primaryApi.login with plain fields
     * and a fixed "736", posts nothing to statusMessage, waits 10 s between retries and has no
     * flowOn, so it runs in the collector's context.
     */
    fun login(
        model: String,
        key: String?
    ): Flow<Resource<FormulaAuth>> {
        lastKey = key.toString()
        return flow {
            verifyFormula(this@FormulaRepository, key.toString())
            val label = formulaLabel
            val aKey = when (formulaType) {
                FTypes.FD1 -> FormulaKeys1.part1()
                FTypes.FD2 -> FormulaKeys2.part1()
                FTypes.FD3 -> FormulaKeys3.part1()
                FTypes.FD4 -> FormulaKeys4.part1()
                FTypes.FD5 -> FormulaKeys5.part1()

                FTypes.AD6 -> FormulaKeys6.part1()
                FTypes.MIR -> throw Exception()
            }
            val bKey = when (formulaType) {
                FTypes.FD1 -> FormulaKeys1.part2()
                FTypes.FD2 -> FormulaKeys2.part2()
                FTypes.FD3 -> FormulaKeys3.part2()
                FTypes.FD4 -> FormulaKeys4.part2()
                FTypes.FD5 -> FormulaKeys5.part2()

                FTypes.AD6 -> FormulaKeys6.part2()
                FTypes.MIR -> throw Exception()
            }
            val cKey = when (formulaType) {
                FTypes.FD1 -> FormulaKeys1.part3()
                FTypes.FD2 -> FormulaKeys2.part3()
                FTypes.FD3 -> FormulaKeys3.part3()
                FTypes.FD4 -> FormulaKeys4.part3()
                FTypes.FD5 -> FormulaKeys5.part3()

                FTypes.AD6 -> FormulaKeys6.part3()
                FTypes.MIR -> throw Exception()
            }
            val dKey = when (formulaType) {
                FTypes.FD1 -> FormulaKeys1.part4()
                FTypes.FD2 -> FormulaKeys2.part4()
                FTypes.FD3 -> FormulaKeys3.part4()
                FTypes.FD4 -> FormulaKeys4.part4()
                FTypes.FD5 -> FormulaKeys5.part4()

                FTypes.AD6 -> FormulaKeys6.part4()
                FTypes.MIR -> throw Exception()
            }
            val evKey = deviceKey + aKey + bKey + cKey + dKey
            if (key != evKey) throw Exception()
            val hashText = DeviceCipher.encrypt(expectedHash, FormulaKeys1.hashKey)
                .joinToString(j6.b_2.q(5334926879846791978L)) {
                    String.format(j6.b_2.q(5334923688686091050L), it)
                }
            putStringPref(context, j6.b_2.q(5334926866961890090L), hashText)
            putStringPref(context, j6.b_2.q(5334926944271301418L), key)
            emit(Resource.loading())
            // Unlike lV, the mac is sent as credentials holds it, without lowercasing or
            // encryption.
            val data = primaryApi.login(
                key,
                model,
                credentials.mac,
                credentials.serial,
                "736"
            )
            if (key != evKey && expectedKey != key) throw Exception()
            if (key == evKey && expectedKey == key) {
                putStringPref(context, j6.b_2.q(5334927004400843562L), key)
            }
            emit(Resource.success(data))
        }.retryWhen { cause, attempt ->
            Logger.error(cause)
            if (Logger.treeCount() > 0) {
                Logger.info("attempt count -> $attempt")
            }
            // Same retry rule as lV: any Exception retries without limit, here after 10 s.
            val retry = cause is Exception
            if (retry) {
                delay(10000L)
            }
            retry
        }.catch { ex ->
            emit(Resource.error(ex.message.toString(), ex))
        }
    }
}
