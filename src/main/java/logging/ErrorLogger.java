/*
 * Writes the throwable and its stack trace to the log at warning level.
 */
package logging;

import android.util.Log;

/** Records an error that the app carries on after. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable error) {
        Log.w("ErrorLogger", error);
    }
}
