/*
 * Extender attached by NotificationExtenderExample; extend passes one int to builder.a and returns
 * the same builder.
 */
package com.dratatro.zin.friend;

import androidx.core.app.NotificationCompat;

import java.math.BigInteger;

class NotificationExtenderBuilder implements NotificationCompat.Extender {
    final NotificationExtenderExample extenderOwner;

    NotificationExtenderBuilder(NotificationExtenderExample extenderOwner) {
        this.extenderOwner = extenderOwner;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // Parsing FFFF00 in base 16 gives 16776960, below Integer.MAX_VALUE, so intValue keeps it
        // unchanged.
        builder.a(new BigInteger("FFFF00", 16).intValue());
        return builder;
    }
}
