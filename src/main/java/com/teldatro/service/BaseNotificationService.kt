/*
 * Keeps an Android service in the foreground with an ongoing notification and lets subclasses
 * change its text. onCreate promotes the service at once with a low-importance placeholder, then a
 * background thread builds a high-importance builder and posts it under the same id, since the
 * value from getServiceChannelId serves as both the notification id and part of the placeholder
 * channel name. Failures fall back to an emergency notification and, last, a delayed retry on the
 * main thread. The stored builder and its flag are shared state: the async thread and the
 * synchronized protected methods all lock on the service instance, and updates rebuild from the
 * stored builder, recreating it first when it is missing.
 */
package com.teldatro.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.SocketEnum
import com.teldatro.lib_common.R
import com.teldatro.utils.ChannelIconManager
import com.socks.library.KLog

/**
 * Base notification service class
 * Used to update notifications in foreground services
 */
abstract class BaseNotificationService : Service() {

    // Class variables
    private var notification: NotificationCompat.Builder? = null
    private val TAG = "BaseNotificationService"

    // Service state flags
    private var isForegroundStarted = false
    /**
     * Set to true only after a builder has been assigned to notification, and reset by
     * recreateNotification; callers check it together with notification != null before reusing the
     * builder.
     */
    private var isNotificationCreated = false

    // Notification manager
    private lateinit var notificationManager: NotificationManager

    // Foreground service timeout handling
    private val foregroundStartTimeout = 4000L // 4 seconds timeout for foreground service start

    /**
     * Get the notification channel ID for this service
     */
    protected abstract fun getServiceChannelId(): Int
    
    /**
     * Handle service start command
     */
    protected abstract fun onServiceStartCommand(intent: Intent?, flags: Int, startId: Int)

    /**
     * Foreground promotion starts here rather than in onStartCommand, so it runs once per service
     * instance before any subclass command is handled.
     */
    override fun onCreate() {
        KLog.i(TAG, "onCreate()~")
        super.onCreate()

        // Start foreground service immediately for Android O+
        startForegroundServiceImmediately()
    }

    /**
     * Start foreground service immediately, falling back to an emergency notification
     */
    private fun startForegroundServiceImmediately() {
        // Any exception in this block, including one thrown by getServiceChannelId or
        // startForeground, moves control to the emergency path below.
        try {
            // Initialize notification manager first
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Below O, only the flag is set and no startForeground call is made, so the service is
            // not promoted here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = getServiceChannelId()

                // Start foreground immediately with a basic notification
                KLog.i(TAG, "onCreate()~startForeground#id=$channelId")
                // The placeholder notification is posted under the id returned by
                // getServiceChannelId; the later notify calls reuse that id, so they replace this
                // notification rather than add a second one.
                startForeground(channelId, createBasicNotification(channelId))
                isForegroundStarted = true

                // The async builder call follows a successful start and sends its result to notify
                // with the same id.
                KLog.i(TAG, "Foreground service started successfully with ID: $channelId")

                // Later, create a more detailed notification asynchronously
                createOrUpdateNotificationAsync()
            } else {
                // For older versions, still mark as started
                isForegroundStarted = true
            }
        } catch (e: Exception) {
            // The fallback repeats startForeground with the emergency notification, which on O+
            // uses the same basic channel as the placeholder.
            KLog.e(TAG, "Error starting foreground service: ${e.message}")
            // Still try to start foreground with an emergency notification
            try {
                val channelId = getServiceChannelId()
                startForeground(channelId, createEmergencyNotification(channelId))
                isForegroundStarted = true
                KLog.w(TAG, "Emergency foreground service started with ID: $channelId")
            } catch (e2: Exception) {
                // After both attempts fail, isForegroundStarted stays false, which is what lets
                // the delayed retry act.
                KLog.e(TAG, "Emergency foreground service failed: ${e2.message}")
                // Set up a timeout handler as last resort
                setupForegroundTimeout()
            }
        }
    }

    /**
     * Set up foreground service timeout handling
     */
    private fun setupForegroundTimeout() {
        // The retry runs on the main looper after foregroundStartTimeout (4000 ms) and does
        // nothing if the flag became true in the meantime.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            if (!isForegroundStarted) {
                KLog.w(TAG, "Foreground service start timeout, attempting emergency start")
                try {
                    val channelId = getServiceChannelId()
                    // Ids of zero or below are only logged here and never passed to
                    // startForeground, unlike startSafeForeground, which maps them to 1.
                    if (channelId > 0) {
                        startForeground(channelId, createEmergencyNotification(channelId))
                        isForegroundStarted = true
                        KLog.w(TAG, "Emergency foreground service started after timeout with ID: $channelId")
                    } else {
                        KLog.e(TAG, "Invalid notification ID: $channelId")
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "Emergency foreground service failed after timeout: ${e.message}")
                }
            }
        }, foregroundStartTimeout)
    }

    /**
     * Create a basic notification for immediate foreground start
     */
    private fun createBasicNotification(channelId: Int): Notification {
        // The channel name is derived from the id, so an id of 3 gives the channel
        // "basic_channel_3"; creating it again on later calls reuses the same channel id.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "basic_channel_$channelId",
                "Basic Channel $channelId",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)

            // On O+ and below O, the small icon comes from ChannelIconManager; only the emergency
            // notification below O uses a system icon instead.
            val iconResId = ChannelIconManager.getNotificationIconResId(this@BaseNotificationService)
            NotificationCompat.Builder(this@BaseNotificationService, "basic_channel_$channelId")
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Service running")
                .setSmallIcon(iconResId)
                .setOngoing(true)
                .setAutoCancel(false)
                .build()
        } else {
            val iconResId = ChannelIconManager.getNotificationIconResId(this@BaseNotificationService)
            NotificationCompat.Builder(this@BaseNotificationService)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Service running")
                .setSmallIcon(iconResId)
                .setOngoing(true)
                .setAutoCancel(false)
                .build()
        }
    }

    /**
     * Create an emergency notification (fallback method)
     */
    private fun createEmergencyNotification(channelId: Int): Notification {
        // Uses the same channel id and importance as createBasicNotification, so both fallbacks
        // share one low-importance channel per id.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a basic channel for Android O+
            val channel = NotificationChannel(
                "basic_channel_$channelId",
                "Basic Channel $channelId",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
            
            val iconResId = ChannelIconManager.getNotificationIconResId(this@BaseNotificationService)
            NotificationCompat.Builder(this@BaseNotificationService, "basic_channel_$channelId")
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Running")
                .setSmallIcon(iconResId)// Custom icon for Android O+
                .setOngoing(true)
                .setAutoCancel(false)
                .build()
        } else {
            // The pre-O branch avoids ChannelIconManager and app string resources, using a literal
            // title and android.R.drawable.ic_dialog_info instead.
            NotificationCompat.Builder(this@BaseNotificationService)
                .setContentTitle("Service") // Simple title for older versions
                .setContentText("Running")
                .setSmallIcon(android.R.drawable.ic_dialog_info) // Default system icon
                .setOngoing(true)
                .setAutoCancel(false)
                .build()
        }
    }

    /**
     * Create or update notification asynchronously (called in background thread)
     */
    private fun createOrUpdateNotificationAsync() {
        // Runs on a new thread each call; the builder and channel setup happen off the main
        // thread, with notify posting the result.
        Thread {
            // Locks on the service instance, the same monitor used by the @Synchronized methods,
            // so an update cannot interleave with this build.
            synchronized(this@BaseNotificationService) {
                try {
                    createOrUpdateNotification()
                    // If notification was created successfully, update it
                    val channelId = getServiceChannelId()
                    // Below O, createOrUpdateNotification builds nothing, so this check fails and
                    // nothing is posted.
                    if (isNotificationCreated && notification != null) {
                        notificationManager.notify(channelId, notification?.build())
                        KLog.i(TAG, "Notification updated asynchronously")
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "Error in async notification creation: ${e.message}")
                }
            }
        }.start()
    }

    /**
     * Subclass handling runs on every start request; foreground setup has already happened in
     * onCreate.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        KLog.i(TAG, "onStartCommand()~")
        
        // Call abstract method for subclass to handle service commands
        onServiceStartCommand(intent, flags, startId)
        
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // the subclass may receive a null intent.
        return Service.START_STICKY
    }

    /**
     * super.onDestroy runs first; the foreground cleanup and cancel that follow are O+ only and
     * catch any exception.
     */
    override fun onDestroy() {
        super.onDestroy()
        KLog.i(TAG, "onDestroy()~")
        
        // Clean up foreground state
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            try {
                // stopForeground(true) also removes the notification; the cancel below clears any
                // notification still posted under the id through notify.
                stopForeground(true)
                val channelId = getServiceChannelId()
                notificationManager.cancel(channelId)
            } catch (e: Exception) {
                KLog.e(TAG, "Error in onDestroy: ${e.message}")
            }
        }
    }

    /**
     * Create or update foreground service notification builder
     */
    private fun createOrUpdateNotification() {
        // Stores a NotificationCompat.Builder rather than a built Notification, so later updates
        // can change the title or text and rebuild.
        KLog.i(TAG, "createOrUpdateNotification()~")
        try {
            // Create notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id and name come from ChannelIconManager, separate from the
                // basic_channel_<id> placeholder channel.
                val channelId = ChannelIconManager.getNotificationChannel(this@BaseNotificationService)
                val channelName = ChannelIconManager.getNotificationChannelName(this@BaseNotificationService)
                // IMPORTANCE_HIGH applies only when the channel is first created; if a channel
                // with this id already exists, the call does not change its importance.
                val notificationChannel = NotificationChannel(
                    channelId,
                    channelName, 
                    NotificationManager.IMPORTANCE_HIGH
                )
                
                // Create notification channel
                notificationManager.createNotificationChannel(notificationChannel)
                
                // The service id selects the content text through SocketEnum.getName, which is
                // resolved as a string resource through the application context.
                val id = getServiceChannelId()
                
                // Use high priority notification for foreground service
                val iconResId = ChannelIconManager.getNotificationIconResId(this@BaseNotificationService)
                // setOnlyAlertOnce stops the high-importance channel from re-alerting on each
                // notify with the same id.
                notification = NotificationCompat.Builder(this@BaseNotificationService, channelId)
                    .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true) // Prevent sound/vibration on updates
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(AppDataAttach.getApplicationContext().getString(SocketEnum.getName(id)))
                    .setSmallIcon(iconResId)
                
                // Mark notification as created
                isNotificationCreated = true
                KLog.i(TAG, "Notification created with ID: $id")
            }
        } catch (e: Exception) {
            // Any exception, for example a failed string lookup, leads to
            // createDefaultNotification with its own fixed channel.
            KLog.e(TAG, "Error creating notification: ${e.message}")
            // Even if notification creation fails, try to create a basic one
            createDefaultNotification()
        }
    }
    
    /**
     * Create a default notification when main notification creation fails
     */
    private fun createDefaultNotification() {
        // Below O this builds nothing as well, leaving notification null and the flag false.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "default_channel",
                    "Default Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
                
                val id = getServiceChannelId()
                val iconResId = ChannelIconManager.getNotificationIconResId(this@BaseNotificationService)
                
                // Uses DEFAULT_ALL and IMPORTANCE_DEFAULT in place of the high-importance
                // settings, with the same content text lookup.
                notification = NotificationCompat.Builder(this@BaseNotificationService, "default_channel")
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setOngoing(true)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(true)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(AppDataAttach.getApplicationContext().getString(SocketEnum.getName(id)))
                    .setSmallIcon(iconResId)
                
                // Set only after the builder is assigned, so the flag never signals a missing
                // builder from this path.
                isNotificationCreated = true
                KLog.i(TAG, "Default notification created with ID: $id")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error creating default notification: ${e.message}")
        }
    }
    
    /**
     * Recreate notification when needed
     */
    private fun recreateNotification() {
        // Runs inside the lock held by whichever synchronized method calls it.
        KLog.i(TAG, "recreateNotification()~")
        try {
            // Reset notification state
            isNotificationCreated = false
            // Clearing the builder first makes the check below reflect only the result of this
            // rebuild.
            notification = null
            
            // Create new notification
            createOrUpdateNotification()
            
            // If notification was created successfully, start foreground service
            val channelId = getServiceChannelId()
            // Promotes again only when the rebuild produced a builder; otherwise nothing is
            // posted.
            if (isNotificationCreated && notification != null) {
                startSafeForeground(channelId)
                KLog.i(TAG, "Notification recreated and foreground service restarted")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error recreating notification: ${e.message}")
        }
    }
    
    /**
     * Update notification content with new values
     */
    @Synchronized
    protected fun updateNotificationContent(title: String?, content: String?) {
        // Either argument may be null, which keeps the current title or text.
        try {
            // When the builder is missing, this call rebuilds it and re-promotes the service, then
            // returns without applying the given title or content.
            if (!isNotificationCreated || notification == null) {
                recreateNotification()
                return
            }
            
            // Changes persist in the shared builder, so a later update that passes null keeps the
            // values set here.
            if (title != null) {
                notification?.setContentTitle(title)
            }
            if (content != null) {
                notification?.setContentText(content)
            }
            
            // Update the notification
            val channelId = getServiceChannelId()
            // Posting under the foreground id replaces the visible notification in place.
            notificationManager.notify(channelId, notification?.build())
            KLog.i(TAG, "Notification content updated")
        } catch (e: Exception) {
            KLog.e(TAG, "Error updating notification content: ${e.message}")
        }
    }
    
    /**
     * Ensure foreground service status (call when necessary)
     * This should be called when the service needs to ensure it's running in foreground
     */
    @Synchronized
    protected fun ensureForegroundService() {
        // On O+ this always ends in startSafeForeground, even when recreateNotification has just
        // called it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Below O the whole block is skipped, so no rebuild or promotion happens.
                if (!isNotificationCreated || notification == null) {
                    recreateNotification()
                }
                
                val channelId = getServiceChannelId()
                
                // Ensure foreground service is running
                startSafeForeground(channelId)
                
                KLog.i(TAG, "Ensured foreground service status")
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error ensuring foreground service: ${e.message}")
        }
    }

    /**
     * Start foreground service safely with fallback mechanisms
     */
    private fun startSafeForeground(channelId: Int) {
        // Used after onCreate, when the service may already be in the foreground; startForeground
        // here replaces the foreground notification.
        try {
            // Falls back to the basic placeholder when no builder exists; this local shadows the
            // builder field.
            val notification = notification?.build() ?: createBasicNotification(channelId)
            // An id of 0 or less is sent as 1, so a service id of 0 is posted under id 1.
            startForeground(if (channelId > 0) channelId else 1, notification)
            KLog.i(TAG, "Foreground service started with ID: $channelId")
        } catch (e: Exception) {
            KLog.e(TAG, "Error in startSafeForeground: ${e.message}")
            // Try to start with emergency notification
            try {
                // The emergency attempt keeps the same id mapping but does not set
                // isForegroundStarted.
                startForeground(if (channelId > 0) channelId else 1, createEmergencyNotification(channelId))
                KLog.w(TAG, "Emergency foreground service started with ID: $channelId")
            } catch (e2: Exception) {
                KLog.e(TAG, "Emergency foreground service also failed: ${e2.message}")
            }
        }
    }
}
