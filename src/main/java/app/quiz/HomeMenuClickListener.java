/*
 * Handles the home toolbar's menu taps and the outcome of an in-app review request for
 * HomeActivity. onMenuItemClick dispatches on the item id to open the privacy page, compose a
 * feedback email, share the app with its icon, or open its store page. onComplete receives the
 * task that requested review info and stores the result on the activity. It then either finishes a
 * flow task at once or launches the review dialog activity, and hands that flow task to
 * ReviewFlowListener. Both paths read and write state on the shared activity, including its
 * reviewManager and reviewInfo fields.
 */
package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.HomeActivity;
import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.R;

import rating.ReviewFlowListener;
import review.ReviewHandle;
import review.ReviewHandleImpl;
import review.ReviewResultReceiver;
import support.ReviewClient;
import tasks.CompleteListener;
import tasks.TaskResult;
import tasks.TaskSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class HomeMenuClickListener implements Toolbar.OnMenuItemClickListener, CompleteListener {
    public final HomeActivity activity;

    public HomeMenuClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(TaskResult requestTask) {
        // If the review-info request fails, the only result is a short toast; no retry is made.
        if (requestTask.isSuccessful()) {
            activity.reviewInfo = (ReviewHandle) requestTask.getResult();

            ReviewClient reviewManager = activity.reviewManager;
            ReviewHandle reviewInfo = activity.reviewInfo;

            TaskResult flowOrError;
            // When the handle says to skip the flow, no dialog is started and the flow task is
            // finished here with a null result.
            if (((ReviewHandleImpl) reviewInfo).skipFlow) {
                flowOrError = new TaskResult();
                synchronized (flowOrError.lock) {
                    // The task is already complete, so synchronously set the result.
                    flowOrError.checkNotComplete();
                    flowOrError.complete = true;
                    flowOrError.result = null;
                }
                // The queued listeners are flushed with the finished task after the lock is
                // released.
                flowOrError.listenerQueue.flush(flowOrError);
            } else {
                // The review dialog is launched through the Play Core wrapper activity, carrying
                // the confirmation intent and the decor view's system UI visibility flags.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra(
                        "confirmation_intent", ((ReviewHandleImpl) reviewInfo).confirmationIntent);
                intent.putExtra(
                        "window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskSource dlg = new TaskSource();
                // The result receiver is bound to the review client's handler and to a fresh
                // TaskSource, and that source's task becomes the flow task.
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, dlg));
                activity.startActivity(intent);
                flowOrError = dlg.task;
            }

            // Both branches end with a flow task, so ReviewFlowListener is attached the same way
            // in either case.
            flowOrError.addCompleteListener(new ReviewFlowListener(this));

        } else {
            Toast.makeText(activity, "review error", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {

        Intent intent;

        // An id that matches no branch does nothing.
        int i = item.getItemId();
        if (i == R.id.privacy) {

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.example/view/quiz-app/home"));

            activity.startActivity(intent);

        } else if (i == R.id.appFeedBack) {

            // Only the address goes through Uri.encode; the subject and body, with device brand,
            // model, SDK level and app name, are appended as built.
            String subject = "Submitted details feedback for  \n" + activity.getResources().getString(R.string.app_name) + " reasoning-notes-and-practice App";
            String body = "Device Name : " + Build.BRAND + "-" + Build.MODEL + "\nDevice OS Version : " + Build.VERSION.SDK + "\nApp Name : " + activity.getResources().getString(R.string.app_name) + "\nApp Version : 1.0" + "\n---------------------------------\n\n";
            String uriText = "mailto:" + Uri.encode("feedback@mail.example") + "?subject=" + subject + "&body=" + body;
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uriText));

            activity.startActivity(intent);

        } else if (i == R.id.appShare) {


            String shareMassage = "*" + activity.getResources().getString(R.string.app_name) + " :*  \nhttp://play.google.com/store/apps/details?id=" + activity.getPackageName();

            // The launcher icon is decoded and written to internal storage so it can be attached,
            // and each share overwrites the same file.
            Bitmap b = BitmapFactory.decodeResource(activity.getResources(), R.drawable.appicon);
            File ext = activity.getFilesDir();
            File file = new File(ext, "bns.jpg");
            // If writing fails, the stack trace is printed and the share still goes ahead with
            // whatever the file holds.
            try {
                OutputStream fOut = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            intent = new Intent();
            // The read grant lets the receiving app open the FileProvider URI; setFlags replaces
            // any earlier flags, so it comes before addFlags.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);

            // The authority is the package name plus ".provider", and getUriForFile needs a
            // provider declared with that authority.
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));

            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_TEXT, shareMassage);
            // Wrapping the intent in a chooser makes the user pick a target each time instead of
            // going to a default app.
            intent = Intent.createChooser(intent, "Share via,");

            activity.startActivity(intent);
        } else {
            if (i == R.id.appRate) {
                // The market: scheme opens the store app directly; the flags keep that screen out
                // of history and in a task of its own.
                Uri uri = Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName());
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName()));
                    activity.startActivity(intent);
                }
            }
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }


}
