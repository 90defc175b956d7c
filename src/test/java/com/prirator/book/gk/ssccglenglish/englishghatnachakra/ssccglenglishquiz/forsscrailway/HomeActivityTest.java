/*
 * Robolectric tests of the home screen and what it starts: the eleven topic cards and the quiz
 * each opens, the toolbar menu's intents, the no-network dialog on three screens, the back-press
 * review flow, the update check and the permission request. Each test builds HomeActivity through
 * startHome, which runs queued main-looper work before any assertion. Quiz counters and the update
 * state are static, so the @Before method resets them; otherwise one test's values would leak into
 * the next. QuizActivityTest reuses startHome and started.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.quiz.TopicViewHolder;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import core.UpdateManagerFactory;
import core.UpdateService;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import review.ReviewResultReceiver;

/**
 * The fixed 360 by 800 dp screen sets how many cards the RecyclerView lays out, and the tests
 * expect all eleven to be children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStoreAndQuiz() {
        // Null makes the next HomeActivity build a new update component, so a new UpdateService
        // checks again whether a store is installed.
        UpdateManagerFactory.updateComponent = null;
        // At 0 the store offers no version, so no update flow starts unless a test raises it.
        UpdateService.storeVersionCode = 0;
        // Quiz counters are static and survive between tests; these are the values each quiz run
        // here starts from.
        QuizActivity.score = 0;
        QuizActivity.questionIndex = 0;
        QuizActivity.scoredQuestionIndex = 100;
    }

    /**
     * Runs create, start, resume and visible, then idles the main looper so work posted during
     * setup, such as the list and dialogs, is done.
     */
    static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The next activity started of the given class, skipping others. */
    static Intent started(Activity activity, Class<?> type) {
        Intent intent;
        // Each getNextStartedActivity call removes the intent it returns, so skipped intents are
        // gone for later calls; implicit intents with no component never match.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Registering a package under the store's package name is how these tests switch between the
     * store-present and store-absent paths of the update check and the review flow.
     */
    private void installStore() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
    }

    @Test
    public void showsToolbarMenuAndElevenNumberedColouredTopics() {
        HomeActivity home = startHome();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertEquals(4, menu.size());
        assertNotNull(menu.findItem(R.id.appShare));
        assertEquals(11, home.recyclerView.getChildCount());
        for (int i = 0; i < 11; i++) {
            TopicViewHolder card = (TopicViewHolder) home.recyclerView.getChildViewHolder(home.recyclerView.getChildAt(i));
            // cardColors holds colour resource ids; getColor turns each into the ARGB value the
            // views report.
            int colour = home.getColor(home.cardColors[i]);
            assertEquals((i + 1) + ".", card.numberButton.getText());
            assertEquals(colour, card.numberButton.getCurrentTextColor());
            assertEquals(home.mockTest_Titles[i], card.label.getText());
            assertEquals(colour, ((ColorDrawable) card.container.getBackground()).getColor());
        }
    }

    @Test
    public void eachTopicCardOpensItsQuizWhichRunsTenQuestionsToTheScore() {
        HomeActivity home = startHome();
        for (int i = 0; i < 11; i++) {
            home.recyclerView.getChildAt(i).performClick();
            Intent intent = started(home, QuizActivity.class);
            assertEquals(home.mockTest_Titles[i], intent.getStringExtra("JSON_DATA"));
            assertEquals(home.quiz_titles[i], intent.getStringExtra("PASS_JSON"));
            assertEquals(home.levelFrom[i], intent.getStringExtra("LEVEL_FROM"));
            assertEquals(home.levelTo[i], intent.getStringExtra("LEVEL_TO"));
            // The quiz is built from the exact intent the card sent, so its title and first
            // question come from that topic's extras.
            QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
            assertEquals(home.mockTest_Titles[i], ((TextView) quiz.findViewById(R.id.title_view)).getText());
            assertEquals("Q. 1", quiz.questionNumberText.getText());
            assertEquals(quiz.questions.get(0), QuizActivity.questionText.getText());
            assertEquals(quiz.optionsD.get(0), QuizActivity.choice4Button.getText());
            // Ten Next clicks without answering go through all ten questions, and the last one
            // leaves the quiz for ScoreActivity.
            for (int q = 0; q < 10; q++) {
                QuizActivityTest.nextButton(quiz).performClick();
            }
            // The topic's quiz title is the failure message, naming which of the eleven quizzes
            // did not reach the score screen.
            assertNotNull(home.quiz_titles[i], started(quiz, ScoreActivity.class));
        }
    }

    @Test
    public void menuOpensPrivacyFeedbackShareAndRate() throws Exception {
        HomeActivity home = startHome();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // Each menu action starts one intent, read straight off the queue in order.
        menu.performIdentifierAction(R.id.privacy, 0);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());

        menu.performIdentifierAction(R.id.appFeedBack, 0);
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());
        assertTrue(feedback.getDataString().contains("?subject=Submitted details feedback for  \nSSC CGL English Quiz"));
        assertTrue(feedback.getDataString().contains("&body=Device Name : "));

        menu.performIdentifierAction(R.id.appShare, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share goes through a chooser that wraps the ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
        Uri icon = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The icon is served by the app's own content provider, whose authority is the package
        // name plus ".provider"; decoding the stream shows it holds a readable image.
        assertEquals(app.getPackageName() + ".provider", icon.getAuthority());
        assertNotNull(BitmapFactory.decodeStream(home.getContentResolver().openInputStream(icon)));

        menu.performIdentifierAction(R.id.appRate, 0);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // Without a store app to take market://, the web page opens.
        String web = "http://play.google.com/store/apps/details?id=" + app.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.performIdentifierAction(R.id.appRate, 0);
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutNetworkEachScreenShowsTheDialogAndRetryRestartsIt() {
        // A null active network is what NetworkUtils.isConnected reads as offline; each of the
        // three screens must then show a dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> type : Arrays.asList(HomeActivity.class, QuizActivity.class, PdfActivity.class)) {
            Intent intent = new Intent(app, type).putExtra("JSON_DATA", "Voice Mock Test").putExtra("PASS_JSON", "Voice Quiz");
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The retry control is the second child of the first view inside the dialog's custom
            // frame, so this index path follows the dialog's layout.
            ViewGroup message = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
            message.getChildAt(1).performClick();
            // Retry finishes the screen and starts a new one of the same class.
            assertTrue(screen.isFinishing());
            assertNotNull(started(screen, type));
        }
    }

    @Test
    public void backWithoutStoreToastsReviewErrorAndExitHint() {
        // With no store package the review request fails and toasts "review error", the back press
        // sets exitPressed with the exit hint, and no review wrapper activity is started.
        HomeActivity home = startHome();
        home.onBackPressed();
        // Idling lets the posted review callbacks run before the toasts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("review error"));
        assertTrue(ShadowToast.showedToast(" press again to exit"));
        assertTrue(home.exitPressed);
        assertNull(started(home, PlayCoreDialogWrapperActivity.class));
    }

    @Test
    public void backWithStoreRunsTheReviewFlowUntilTheWrapperAnswers() {
        // With a store present, back starts the review wrapper activity, whose intent carries a
        // pending confirmation leading to the app's store page, a result receiver and window
        // flags.
        installStore();
        HomeActivity home = startHome();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowToast.showedToast("review error"));
        Intent intent = started(home, PlayCoreDialogWrapperActivity.class);
        PendingIntent confirmation = intent.getParcelableExtra("confirmation_intent");
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(confirmation).getSavedIntent().getDataString());
        ReviewResultReceiver receiver = intent.getParcelableExtra("result_receiver");
        assertTrue(intent.hasExtra("window_flags"));

        // Building the wrapper makes it send the confirmation's intent sender; the receiver's task
        // stays incomplete until the wrapper gets an activity result, after which the task
        // succeeds and the wrapper finishes.
        PlayCoreDialogWrapperActivity wrapper = Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, intent).setup().get();
        assertEquals(confirmation.getIntentSender(), shadowOf(wrapper).getLastIntentSenderRequest().intentSender);
        assertFalse(receiver.source.task.complete);
        shadowOf(wrapper).callOnActivityResult(0, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(receiver.source.task.isSuccessful());
        assertTrue(wrapper.isFinishing());
    }

    @Test
    public void updateFlowStartsOnlyWhenTheStoreHasANewerVersion() {
        // Three starts: no store gives no update request, a store with storeVersionCode still 0
        // gives none, and only at 1 does the flow start with request code 1234.
        assertNull(shadowOf(startHome()).getLastIntentSenderRequest());
        installStore();
        // Clearing the cached component makes the next start build a new UpdateService that sees
        // the store just installed.
        UpdateManagerFactory.updateComponent = null;
        assertNull(shadowOf(startHome()).getLastIntentSenderRequest());
        UpdateManagerFactory.updateComponent = null;
        UpdateService.storeVersionCode = 1;
        HomeActivity home = startHome();
        assertEquals(1234, shadowOf(home).getLastIntentSenderRequest().requestCode);
        // A cancelled result for request 1234 fed back to the activity gives the "Update failed!"
        // toast.
        home.onActivityResult(1234, Activity.RESULT_CANCELED, null);
        assertEquals("Update failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeAsksDexterForTheThreePermissions() throws Exception {
        // Dexter keeps a static instance; clearing it by reflection makes HomeActivity's request
        // start a new DexterActivity in this test.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        HomeActivity home = startHome();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started(home, DexterActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Compared as sets, so the order of the three permissions does not matter.
        assertEquals(new HashSet<>(Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET")),
                new HashSet<>(Arrays.asList(shadowOf(dexter).getLastRequestedPermission().requestedPermissions)));
    }
}
