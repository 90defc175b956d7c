// Stand-in for Play Core's AppUpdateInfo: 1 = no update, 2 = update available, with the store page to open.
package update;

import android.app.PendingIntent;

public final class UpdateInfo {

    public final int updateAvailability;
    public boolean flowStarted;
    private final PendingIntent updateIntent;

    public UpdateInfo(int updateAvailability, PendingIntent updateIntent) {
        this.updateAvailability = updateAvailability;
        this.updateIntent = updateIntent;
    }

    public PendingIntent getPendingIntent(UpdateOptions options) {
        // Ignores options; Play Core picks by update type.
        return updateIntent;
    }
}
