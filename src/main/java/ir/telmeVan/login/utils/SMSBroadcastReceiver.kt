/*
 * Listens for SMS Retriever broadcasts and passes the one-time code from each successful message
 * to a single Listener. The listener must be set through initListener before a message arrives, or
 * the parsed code is dropped.
 */
package ir.telmeVan.login.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {

    interface Listener {
        fun onOtpReceived(value: String?)
    }

    private var listener: Listener? = null

    /**
     * Takes the first six characters and keeps them only when all are digits, so "482913 is your
     * code" gives "482913" and "Code: 48" gives null; a null message also gives null.
     */
    private fun parseOtp(sms: String?): String? {
        val otpCode = sms?.substring(0, 6)

        if (otpCode?.all {
                Character.isDigit(it)
            } == true) {
            return otpCode
        } else {
            return null
        }
    }

    fun initListener(listener: Listener) {
        this.listener = listener
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action.equals(SmsRetriever.SMS_RETRIEVED_ACTION)) {
            val extras = intent?.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Only SUCCESS is handled; other status codes leave the listener uncalled.
            when (status.statusCode) {

                CommonStatusCodes.SUCCESS -> {
                    val messageText = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                    val otpCode = parseOtp(messageText)

                    listener?.onOtpReceived(otpCode)
                }

            }
        }
    }
}
