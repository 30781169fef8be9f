/*
 * Receives Firebase Cloud Messaging messages and turns the notification payload's title and body
 * into a system notification that opens MainActivity when tapped. onMessageReceived pulls out both
 * strings and hands them to showNotification. showNotification builds the tap intent, creates the
 * "default_channel" channel on API 26+, and posts the notification. Every notification is posted
 * with id 1, so a new message replaces one still on screen instead of adding another.
 */
package com.lannoto.emicalculatorpro.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lannoto.emicalculatorpro.MainActivity
import com.lannoto.emicalculatorpro.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // notification is null for messages that carry no notification payload; then title and
        // body are both null and an empty notification is still posted.
        val title = message.notification?.title
        val body = message.notification?.body

        showNotification(title, body)
    }

    override fun onNewToken(token: String) {
        // The token is not forwarded anywhere.
    }

    /**
     * Null title or message just leaves that line of the notification blank.
     */
    private fun showNotification(title: String?, message: String?) {
        // PendingIntent ל-MainActivity
        val resultIntent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are closed when the
        // notification is tapped.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with the same intent yields the same PendingIntent on every call;
        // FLAG_IMMUTABLE is required when targeting API 31 and higher.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // יצירת ערוץ התראות ב-API 26+ (Oreo)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one passed to NotificationCompat.Builder below, or on API 26+
            // the notification has no valid channel and is not shown.
            val channelId = "default_channel"
            val channelName = "Default Channel"
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Calling this again for an existing id keeps the user's settings for that channel, so
            // running it on each message does not reset them.
            notificationManager.createNotificationChannel(channel)
        }

        // בניית ההתראה
        val notificationBuilder = NotificationCompat.Builder(this, "default_channel")
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(resources.getColor(R.color.dark_green)) // צבע רקע אייקון
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // הצגת ההתראה
        notificationManager.notify(1, notificationBuilder.build())
    }
}
