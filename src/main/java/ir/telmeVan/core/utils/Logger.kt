/*
 * Forwards each call to android.util.Log at the matching level. Because tag comes first with a
 * default, callers name message (message = ...) to log under TAG.
 */
package ir.telmeVan.core.utils

import android.util.Log

/** The app's log lines, under one default tag. */
object Logger {
    private const val TAG = "TelmeVan"

    fun d(tag: String = TAG, message: String) {
        Log.d(tag, message)
    }

    fun i(tag: String = TAG, message: String) {
        Log.i(tag, message)
    }

    fun w(tag: String = TAG, message: String) {
        Log.w(tag, message)
    }

    fun e(tag: String = TAG, log: String, throwable: Throwable? = null) {
        Log.e(tag, log, throwable)
    }
}
