/*
 * Every five minutes while the service runs, checks where a fixed test URL ends up after redirects
 * and compares that address with a value stored in preferences. onStartCommand wraps scheduleCheck
 * in a Runnable, keeps it in pendingCheck and posts it to the handler. Each run starts the check
 * through Coroutines.runTask, then posts the same Runnable again with a delay. fetchFinalUrl makes
 * the blocking HTTP call and returns either the URL of the last request or a fixed value when the
 * status is not a success.
 */
package com.jalvavia.mytv.helper.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jalvavia.extension.getStringPref
import concurrency.Coroutines
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import util.StringDecryptor
import java.io.IOException

class InternetTestService : Service() {

    /**
     * Handler() with no argument uses the looper of the thread that creates the service, so the
     * first post and every repost run on that thread.
     */
    private val handler = Handler()  // Handler to manage repeated tasks
    private val httpClient = OkHttpClient.Builder() // HTTP client with redirect handling
        .followRedirects(true)
        .build()
    /**
     * Set in onStartCommand before the first post, and read by scheduleCheck so the Runnable can
     * post itself again; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pendingCheck: Runnable

    override fun onBind(intent: Intent?): IBinder? {
        return null // Not a bound service
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every queued callback and message, which ends the repeating check.
        handler.removeCallbacksAndMessages(null)
        println(StringDecryptor.decrypt(-4223848299942L))
    }


    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int {
        // Start the background task
        val task = Runnable {
            scheduleCheck(this)
        }
        // Stored before posting, because the posted task reads pendingCheck when it reschedules
        // itself.
        pendingCheck = task
        handler.post(task)
        // If the system kills the service, it does not recreate it unless new start intents are
        // pending.
        return START_NOT_STICKY
    }

    companion object {
        @Throws(IOException::class)
        private fun fetchFinalUrl(
            context: InternetTestService, url: String
        ): String {
            val request = Request.Builder().url(url).build()

            // Runs synchronously on the calling thread; the Firebase wrapper records the call for
            // performance monitoring and returns its Response.
            val response = FirebasePerfOkHttpClient.execute(context.httpClient.newCall(request))

            // use closes the response when the block ends, on both branches.
            return response.use { res ->
                if (!res.isSuccessful) {
                    return@use StringDecryptor.decrypt(-4146538888614L)
                } else {
                    // res.request is the last request OkHttp sent after following redirects, so
                    // this is the final address; OkHttp writes a bare host followed by a trailing
                    // '/'.
                    val url = res.request.url.toString()
                    if (Logger.level() > 0) {
                        Logger.log("Final URL: $url")
                    }
                    return@use url
                }
            }
        }

        private fun scheduleCheck(context: InternetTestService) {
            try {
                Coroutines.runTask {
                    val discardedValue = StringDecryptor.decrypt(-3201646083494L)

                    val testUrl = StringDecryptor.decrypt(-3326200135078L)

                    // This default stays in place when fetchFinalUrl throws; stopSelf is then
                    // requested, but the rest of this run continues with the default.
                    var data = StringDecryptor.decrypt(-3450754186662L)
                    try {
                        data = fetchFinalUrl(context, testUrl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        context.stopSelf()
                    }
                    if (Logger.level() > 0) {
                        Logger.log(StringDecryptor.decrypt(-3489408892326L))
                    }
                    //evaluate data
                    val pref =
                        getStringPref(
                            context.applicationContext,
                            StringDecryptor.decrypt(-3605373009318L),
                        )
                    // If the stored preference contains this marker, the run ends here and the URL
                    // is never compared.
                    if (pref.contains(StringDecryptor.decrypt(-3686977387942L), ignoreCase = false)) {
                        return@runTask
                    }
                    if (Logger.level() > 0) {
                        Logger.log("Service working: $data")
                    }
                    // If data equals this value, no comparison is made and the service keeps
                    // running.
                    if (data != StringDecryptor.decrypt(-3699862289830L)) {
                        // Example: a final URL of 20 characters ending in '/' is cut to its first
                        // 19 characters and then compared with the stored preference.
                        val fixedData = data.substring(0, data.length - 1)// drop the last character
                        if (fixedData != getStringPref(
                                context.applicationContext,
                                StringDecryptor.decrypt(-3957560327590L),
                            )
                        ) {
                            // A mismatch leaves the lambda with an exception, so the log and
                            // stopSelf below do not run.
                            throw NumberFormatException()
                        }

                        if (Logger.level() > 0) {
                            Logger.log(StringDecryptor.decrypt(-4039164706214L))
                        }
                        context.stopSelf()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                context.stopSelf()
            }
            // Run the task again after 5 minutes (300000 milliseconds)
            val data = context.handler
            val ok = context.pendingCheck
            data.postDelayed(
                ok, 5 * 60 * 1000
            )
        }
    }
}
