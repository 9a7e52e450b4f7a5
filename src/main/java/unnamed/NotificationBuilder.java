package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder under the code's name, which sets the builder's fields directly:
 * build() hands them to the real builder. `notification` holds the small icon and flags, as the
 * real builder's own notification does.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public boolean ongoing;
    public String category;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    public void addFlag(int flag) {
        notification.flags |= flag;
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon).setContentTitle(contentTitle).setContentText(contentText).setOngoing(ongoing)
                .setCategory(category).setContentIntent(contentIntent);
        Notification built = super.build();
        built.flags |= notification.flags;
        return built;
    }
}
