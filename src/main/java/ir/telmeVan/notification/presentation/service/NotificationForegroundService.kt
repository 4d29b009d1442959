/*
 * Runs as a foreground service that collects batches of incoming notifications and posts a system
 * notification for each one that passes the user's stored filters. onStartCommand promotes the
 * service with a silent notification, reads an optional list of stock ids and restarts one
 * collecting job, which hands each batch to showNotification. showNotification reads the filter
 * settings from the DAO inside a new coroutine for every batch. The stock id list is shared state
 * that is replaced either by a new start intent or by the broadcast receiver registered in
 * onCreate. onDestroy unregisters the receiver, cancels collection and clears all posted
 * notifications.
 */
package ir.telmeVan.notification.presentation.service

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder

import androidx.core.content.ContextCompat

import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.notification.data.local.dao.NotificationDao
import ir.telmeVan.notification.data.socket.NotificationRoomHandler
import ir.telmeVan.notification.model.notification.Notification
import ir.telmeVan.notification.utils.NotificationHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class NotificationForegroundService : Service() {

    private val roomHandler: NotificationRoomHandler by inject()
    private val notificationDao: NotificationDao by inject()
    private val coroutineScope: CoroutineScope by inject()
    private var job: Job? = null
    /**
     * Read once when the service object is built and used to tell known industries from unknown
     * ones.
     */
    private val allIndustries = CoreUtils.getIndustries()
    /**
     * An empty list means no stock restriction, because the filter only checks membership when the
     * list is non-empty.
     */
    private var stocksId = emptyList<String>()

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(STOCK_LIST_ACTION)
        // Android 13 added export flags for receivers registered at runtime, so that path registers
        // it as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(this, stockReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(stockReceiver, filter)
        }
        NotificationHelper.createNotificationChannel(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(stockReceiver)
        job?.cancel()
        job = null
        NotificationHelper.clearAllNotifications(this)
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val silentNotification = NotificationHelper.createSilentNotification(this)
        startForeground(1, silentNotification)
       stocksId = intent?.getStringArrayListExtra(STOCK_LIST_TAG) ?: emptyList()
        // Cancelling the previous job keeps repeated start commands from collecting twice, which
        // would post every notification twice.
        job?.cancel()
        job = coroutineScope.launch {
            roomHandler.newNotifications.collect {
                showNotification(it)
            }
        }
        // After the system restarts the service, the intent may be null, so stocksId falls back to
        // empty and stocks are no longer restricted.
        return START_STICKY
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showNotification(newNotifications: List<Notification>){
        // Returns before any database reads when a batch is empty.
        if (newNotifications.isEmpty())return
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        coroutineScope.launch {
            // Settings are reread for each batch, so a change applies from the next batch on.
            val category = notificationDao.getSelectedCategory().items.filter { it.isSelected }
            val bazars = notificationDao.getAllNotificationBazars()
            val bazar = bazars.filter { it.isSelected }
            val dbIndustries = notificationDao.getNotificationIndustries()
            val selectedIndustries = dbIndustries.filter { it.isSelected }
            val blockStocks = notificationDao.getAllBlockStockIds()

            // A missing setting row gives null, and null == true is false, so a missing row counts
            // as disabled.
            val financeNotificationEnable =
                notificationDao.getNotificationSettingById(6)?.isEnable == true
            val industriesNotificationEnable =
                notificationDao.getNotificationSettingById(5)?.isEnable == true
            val stockNotificationEnable =
                notificationDao.getNotificationSettingById(1)?.isEnable == true
            val symbolNotificationEnable =
                notificationDao.getNotificationSettingById(4)?.isEnable == true

            // With setting 4 off, the whole batch is dropped.
            if (symbolNotificationEnable.not())return@launch
            // The checks run in order. A notification with isSan 2 while finance is disabled is
            // dropped at once. Otherwise it needs a matching selected bazar and a matching
            // selected industry, must not be blocked or outside stocksId, and its title must equal
            // the title of a selected category.
            val finalNotifications = newNotifications.filter { notification->
                if (financeNotificationEnable.not() && notification.isSan != 0){
                    false
                }else if (industriesNotificationEnable.not() && notification.isSaf != 0){
                    false
                }else {
                    // With no bazar selected, every notification is rejected.
                    if (bazar.isEmpty()) {
                        false
                    } else {
                        // bazar id 19 matches any bazar that has no entry of its own
                        if (bazar.none { it.label == notification.bazar || (it.id == 19 && bazars.none { bazar -> bazar.label == notification.bazar }) }) {
                            false
                        } else {
                            if (selectedIndustries.isEmpty()) {
                                false
                            } else {
                                // industry id "null" matches any industry that is not in the known list
                                if (selectedIndustries.none { it.id == notification.ind || (it.id == "null" && allIndustries.none {
                                        ind -> ind.key == notification.ind }) }) {
                                    false
                                } else if (stockNotificationEnable && blockStocks.contains(notification.stkId)){
                                    false
                                }else if (stocksId.isNotEmpty() && stocksId.contains(notification.stkId).not()){
                                    false
                                }
                                else {
                                    category.any { it.notificationTitle == notification.title }
                                }
                            }
                        }
                    }
                }
            }
            finalNotifications.forEach {
                val notify = NotificationHelper.createNotification(this@NotificationForegroundService, notification = it)
                // The tag is the notification's id with a fixed id of 1, so each distinct id gets
                // its own entry and a repeated id replaces the earlier one.
                notificationManager.notify(it.id, 1,notify)
            }
        }
    }

    private val stockReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing extra clears the restriction, just like an empty list.
            stocksId = intent?.getStringArrayListExtra(STOCK_LIST_TAG) ?: emptyList()
        }
    }

    companion object{
        /**
         * Senders must use this exact action string, or the receiver filter will not match their
         * broadcast.
         */
        const val STOCK_LIST_ACTION = "ir.telmeVan.notification.ACTION_UPDATE_STOCK_LIST"
        const val STOCK_LIST_TAG = "STOCK_LIST"

    }
}
