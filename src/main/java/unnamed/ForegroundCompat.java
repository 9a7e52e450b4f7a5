/*
 * Both entry points make the same startForeground call, tagging the service as a location
 * foreground service; callers pick one by platform level.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** startForeground with the location service type (API 29+; required from API 34). */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForegroundApi34(Service service, int id, Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }

    public static void startForegroundApi29(Service service, int id, Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }
}
