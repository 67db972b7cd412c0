/*
 * Small helpers that read and write one private SharedPreferences file, plus a shared lenient Json
 * instance.
 */
package com.jalvavia.extension

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

fun getSharedPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences(
        "iptv_shared_pref",
        Context.MODE_PRIVATE
    )

fun putBooleanPref(context: Context, key: String?, value: Boolean) {
    val editor = getSharedPrefs(context).edit()
    editor.putBoolean(key, value)
    // apply writes asynchronously, so the change is visible in memory at once but reaches disk
    // later.
    editor.apply()
}


fun getBooleanPref(context: Context, key: String?) = getSharedPrefs(context).getBoolean(key, false)


fun putStringPref(context: Context, key: String?, value: String) {
    val editor = getSharedPrefs(context).edit()
    editor.putString(key, value)
    editor.apply()
}

/**
 * A missing key yields the fixed "00:1A:79:" default instead of null.
 */
fun getStringPref(context: Context, key: String?) =
    getSharedPrefs(context).getString(key, "00:1A:79:").toString()

/**
 * encodeDefaults makes properties still holding their default value appear in encoded output.
 */
val json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
    isLenient = true
}
