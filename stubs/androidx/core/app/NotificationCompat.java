// Stand-in for androidx.core's NotificationCompat: its Builder is the framework's.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    /**
     * Extends the framework builder here; androidx's Builder does not.
     */
    public static class Builder extends Notification.Builder {
        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        /** Sets the accent colour. */
        public Builder a(int argb) {
            setColor(argb);
            return this;
        }
    }

    public interface Extender {
        Builder extend(Builder builder);
    }
}
