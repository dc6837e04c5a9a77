package com.obvotec.agylia.agylia.Util

import android.util.Log
import com.flurry.android.FlurryAgent

/** Logs to the device log and to Flurry analytics. */
class Logger private constructor() {

    companion object {
        private val instance = Logger()

        @JvmStatic
        fun getInstance(): Logger = instance
    }

    fun createFlurryLog(tag: String, message: String) {
        Log.i(tag, message)
        FlurryAgent.logEvent(tag, mapOf("message" to message))
    }
}
