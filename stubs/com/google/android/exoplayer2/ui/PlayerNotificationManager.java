/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import com.google.android.exoplayer2.Player;

/**
 * Posts one notification from the adapter per setPlayer call and cancels it for null; ExoPlayer's
 * also tracks player changes.
 */
public class PlayerNotificationManager {
    public interface MediaDescriptionAdapter {
        String getCurrentContentTitle(Player player);
        PendingIntent createCurrentContentIntent(Player player);
        String getCurrentContentText(Player player);
        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    /** Handed to getCurrentLargeIcon; the app answers at once and never calls it back. */
    public final class BitmapCallback {
        private BitmapCallback() {}
    }

    private final Context context;
    private final String channelId;
    private final int notificationId;
    private final MediaDescriptionAdapter adapter;
    private final BitmapCallback bitmapCallback = new BitmapCallback();

    public PlayerNotificationManager(Context context, String channelId, int notificationId, MediaDescriptionAdapter mediaDescriptionAdapter) {
        this.context = context;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.adapter = mediaDescriptionAdapter;
    }

    public void setPlayer(Player player) {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        if (player == null) { nm.cancel(notificationId); return; }
        // Makes a missing channel itself; ExoPlayer's constructor expects it to exist.
        if (nm.getNotificationChannel(channelId) == null)
            nm.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
        Bitmap icon = adapter.getCurrentLargeIcon(player, bitmapCallback);
        nm.notify(notificationId, new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(adapter.getCurrentContentTitle(player))
                .setContentText(adapter.getCurrentContentText(player))
                .setContentIntent(adapter.createCurrentContentIntent(player))
                .setLargeIcon(icon)
                .build());
    }
}
