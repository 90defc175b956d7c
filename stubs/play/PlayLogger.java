// Stand-in for Play Core's logger: writes to android.util.Log under the tag PlayCore.
package play;

import android.util.Log;

import java.util.Locale;

public final class PlayLogger {

    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String message, Object... args) {
        Log.i("PlayCore", format(tag, message, args));
    }

    public void error(String message, Object... args) {
        Log.e("PlayCore", format(tag, message, args));
    }

    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + (args.length > 0 ? String.format(Locale.US, message, args) : message);
    }
}
