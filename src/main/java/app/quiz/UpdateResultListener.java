/*
 * Receives the result of an app-update query for HomeActivity. When the info reports availability
 * 2 and offers a pending intent for the default options, it starts the update flow once through
 * the activity.
 */
package app.quiz;

import android.content.IntentSender;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.HomeActivity;

import core.UpdateManager;
import tasks.SuccessListener;
import update.UpdateInfo;
import update.UpdateOptions;

public final class UpdateResultListener implements SuccessListener {
    public final UpdateManager manager;
    public final HomeActivity activity;

    public UpdateResultListener(HomeActivity activity, UpdateManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        int availability = ((UpdateInfo) result).updateAvailability;
        // Any availability value other than 2 ends here without action.
        if (availability != 2) {
            return;
        }

        final UpdateInfo updateInfo = (UpdateInfo) result;

        if (updateInfo.getPendingIntent(UpdateOptions.defaultOptions()) == null) {
            return;
        }

        try {
            UpdateOptions request = UpdateOptions.defaultOptions();
            if (updateInfo.getPendingIntent(request) == null) {
                return;
            }
            // flowStarted is set before launching, so a second success callback with the same
            // UpdateInfo does not start the flow twice.
            if (updateInfo.flowStarted) {
                return;
            }
            updateInfo.flowStarted = true;

            // Request code 1234 is handed back to the activity's onActivityResult; no fill-in
            // intent, flags or options are passed.
            activity.startIntentSenderForResult(updateInfo.getPendingIntent(request).getIntentSender(), 1234,
                    null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
