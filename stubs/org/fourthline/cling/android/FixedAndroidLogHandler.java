// Stand-in for Cling (not served), in its plainest form: only what TouPing and DeviceDisplay use, handing on to jUPnP.
package org.fourthline.cling.android;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/** Sends java.util.logging records to android.util.Log. */
public class FixedAndroidLogHandler extends Handler {

    @Override
    public void publish(LogRecord record) {
        int level = record.getLevel().intValue();
        int priority = level >= Level.SEVERE.intValue() ? Log.ERROR
                : level >= Level.WARNING.intValue() ? Log.WARN : level >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
        // Unlike Cling's handler, this drops the record's throwable.
        Log.println(priority, String.valueOf(record.getLoggerName()), String.valueOf(record.getMessage()));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
