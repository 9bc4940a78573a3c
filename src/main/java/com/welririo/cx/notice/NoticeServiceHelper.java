/*
 * Connects callers to a bound service whose binder saves the last-read comic and posts a
 * notification that reopens that chapter. bind and unbind wrap bindService and unbindService with
 * the service's own intent. NoticeService hands every client the same NoticeBinder. updateLastRead
 * first writes the JSON to SpUtils, then builds and posts the notification.
 */
package com.welririo.cx.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.welririo.cx.R;
import com.welririo.cx.mvp.bookchapter.ComicChapterActivity;
import com.welririo.cx.utils.SpUtils;

/**
 * Binds the reader to the notice service, which keeps a "continue reading" notification for the
 * last-read comic.
 */
public class NoticeServiceHelper {

    public static final String SP_LAST_COMIC_DATA = "SP_LAST_COMIC_DATA";
    static final String CHANNEL_ID = "continue_reading";
    /**
     * Every update posts under this fixed id, so a new chapter replaces the previous notification
     * instead of adding another.
     */
    static final int NOTIFICATION_ID = 1001;

    public static void bind(Context context, ServiceConnection connection) {
        // BIND_AUTO_CREATE starts the service if needed, and the service stays alive while at
        // least one connection is bound.
        context.bindService(new Intent(context, NoticeService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public static void unbind(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            // not bound
        }
    }

    public static class NoticeBinder extends Binder {
        private final Context context;

        NoticeBinder(Context context) {
            this.context = context;
        }

        public void updateLastRead(String comicId, String chapterId, String title, String chapterTitle, String pic) {
            LastReadComic lastReadComic = new LastReadComic(comicId, chapterId, title, chapterTitle, pic);
            // The JSON is saved before the ids are parsed. A comicId or chapterId that isn't a
            // decimal long is still stored, and then Long.parseLong throws NumberFormatException
            // before any notification is posted.
            SpUtils.getInstance().putString(SP_LAST_COMIC_DATA, new Gson().toJson(lastReadComic));

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every update; creating a channel with an id that already exists does not
                // add a second channel.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "继续阅读", NotificationManager.IMPORTANCE_LOW));
            }
            Intent intent = new Intent(context, ComicChapterActivity.class);
            intent.putExtra("bookid", Long.parseLong(comicId));
            intent.putExtra("captid", Long.parseLong(chapterId));
            intent.putExtra("signname", "notice");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras each time, so the single notification always opens the chapter from the
            // latest update.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_lanucher)
                    .setContentTitle("继续阅读：" + title)
                    .setContentText(chapterTitle)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
            manager.notify(NOTIFICATION_ID, notification);
        }
    }

    public static class NoticeService extends Service {
        private final NoticeBinder binder = new NoticeBinder(this);

        @Override
        public IBinder onBind(Intent intent) {
            return binder;
        }
    }
}
