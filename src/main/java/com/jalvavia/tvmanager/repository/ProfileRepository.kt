package com.jalvavia.tvmanager.repository

import android.content.Context
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.extension.json
import com.jalvavia.tvmanager.data.Profile
import kotlinx.serialization.encodeToString

/** The profiles this device holds. */
class ProfileRepository(val api: Api) {
    /** Keeps the profiles in the app's preferences, by id. */
    class Api(private val context: Context) {
        suspend fun saveProfile(profile: Profile) {
            getSharedPrefs(context).edit().putString("profile_${profile.id}", json.encodeToString(profile)).apply()
        }
    }
}
