/*
 * Home screen activity. On creation it sets up the toolbar menu and shows a blocking dialog when
 * offline. It fills a two-column grid of topic cards from four parallel arrays built in the
 * constructor. It also requests app-update info through a lazily created shared component and
 * checks storage and internet permissions. Back press uses a two-step exit: the first press starts
 * an in-app review request and sets exitPressed, and the next press leaves and ends the process.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import binding.ReviewServiceClient;
import binding.ServiceRunnable;

import core.UpdateManager;
import core.UpdateManagerFactory;
import core.UpdateService;

import errors.PlayException;

import network.NetworkUtils;

import play.LazyProvider;
import play.PlayLogger;
import play.ServiceConnector;
import play.ServiceTask;

import review.ReviewHandle;

import playcore.InAppReviewer;

import app.quiz.EmptyPermissionListener;
import app.quiz.HomeMenuClickListener;
import app.quiz.TopicAdapter;
import app.quiz.UpdateResultListener;

import support.ComponentHolder;
import support.Holder;

import tasks.TaskResult;
import tasks.TaskSource;

import taskutil.TaskUtils;

import wrappers.ContextModule;

public class HomeActivity extends AppCompatActivity {
    public ReviewHandle reviewInfo;
    /**
     * Written true by the first back press; onBackPressed reads it to decide whether to exit.
     */
    public boolean exitPressed = false;
    public RecyclerView recyclerView;
    /**
     * Replaced with a new Holder wrapping a fresh reviewer on each back press that does not exit.
     */
    public Holder reviewManager;
    /**
     * Colour resource ids cycling through dcard1 to dcard13, handed to the adapter as card
     * colours.
     */
    public final int[] cardColors;
    /**
     * mockTest_Titles, quiz_titles, levelFrom and levelTo are parallel: index i in each describes
     * the same topic. For example, index 0 pairs "Antonyms Mock Test" with "Antonyms Quiz" and the
     * range "81" to "101". A topic must be added at the same position in all four arrays.
     */
    public final String[] mockTest_Titles;
    public final String[] levelTo;
    public final String[] quiz_titles;
    public final String[] levelFrom;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1234 && resultCode != RESULT_OK) {
            Toast.makeText(this, "Update failed!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Second press: the normal back handling runs, then System.exit(0) ends the whole process.
        if (this.exitPressed) {
            super.onBackPressed();
            System.exit(0);
            return;
        }
        Context applicationContext = getApplicationContext();
        // The application context is preferred; the activity is used only when it is null.
        Context context = applicationContext == null ? this : applicationContext;
        InAppReviewer reviewer = (InAppReviewer) (this.reviewManager = new Holder(new InAppReviewer(context))).value;
        PlayLogger logger = InAppReviewer.LOGGER;
        logger.info("requestInAppReview (%s)", reviewer.packageName);
        TaskResult task;
        // Without a service client the task is already failed with PlayException(-1, 1). The
        // completion listener below is still attached and so runs on that path too.
        if (reviewer.client == null) {
            logger.error("Play Store app is either not installed or not the official version");
            task = TaskUtils.forException(new PlayException(-1, 1));
        } else {
            TaskSource source = new TaskSource();
            ReviewServiceClient client = reviewer.client;
            ServiceRunnable request = new ServiceRunnable(reviewer, source, source, 2);
            // The source is registered in the client's pending list and given its completion
            // listener under the client lock. Both happen before any connect work is posted.
            synchronized (client.lock) {
                client.pendingTasks.add(source);
                source.task.addCompleteListener(new Holder(15, client, source));
            }
            synchronized (client.lock) {
                // getAndIncrement counts callers; a previous count above zero only logs at debug
                // level. The connect runnable is posted either way.
                if (client.connectionCount.getAndIncrement() > 0) {
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", PlayLogger.format(client.logger.tag, "Already connected to the service.", new Object[0]));
                    }
                }
            }
            // The connect runnable wraps the review request and runs on the client's handler
            // thread, not on the UI thread.
            ServiceRunnable connect = new ServiceRunnable(client, source, request, 0);
            client.getHandler().post(connect);
            task = source.task;
        }
        task.addCompleteListener(new HomeMenuClickListener(this));
        // Set only after the request is started, so the toast's "press again" leads to the exit
        // branch.
        this.exitPressed = true;
        Toast.makeText(this, " press again to exit", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar.
        setSupportActionBar(toolbar);
        // The same home menu is also inflated into the options menu by onCreateOptionsMenu.
        toolbar.inflateMenu(R.menu.home);
        toolbar.setOnMenuItemClickListener(new HomeMenuClickListener(this));
        // When offline, a non-cancelable dialog blocks the screen; retry restarts the activity.
        if (!NetworkUtils.isConnected(this)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            dialogBuilder.setView(LayoutInflater.from(this).inflate(R.layout.no_internet_dialog, content, false));
            Dialog dialog = dialogBuilder.create();
            dialog.show();
            dialog.setCancelable(false);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.home_recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The two-span grid replaces the linear manager set just before, so cards appear in two
        // columns.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        final TopicAdapter topicAdapter = new TopicAdapter();
        // The adapter gets references to this activity's arrays, not copies. lastNumber starts at
        // 0.
        topicAdapter.lastNumber = 0;
        topicAdapter.titles = this.mockTest_Titles;
        topicAdapter.levelFrom = this.levelFrom;
        topicAdapter.levelTo = this.levelTo;
        topicAdapter.quizTitles = this.quiz_titles;
        topicAdapter.context = this;
        topicAdapter.colors = this.cardColors;
        this.recyclerView.setAdapter(topicAdapter);
        ComponentHolder components;
        // The shared update component is created once under the class lock, so concurrent first
        // calls cannot build two.
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.updateComponent == null) {
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = this;
                }
                UpdateManagerFactory.updateComponent = new ComponentHolder(new ContextModule(applicationContext));
            }
            components = UpdateManagerFactory.updateComponent;
        }
        final UpdateManager updateManager = (UpdateManager) ((LazyProvider) components.provider).get();
        String packageName = updateManager.context.getPackageName();
        final PlayLogger logger = UpdateService.LOGGER;
        UpdateService service = updateManager.service;
        ServiceConnector connector = service.connector;
        TaskResult task;
        // Without a connector the task fails with PlayException(-9, 0) instead of posting a
        // request.
        if (connector == null) {
            logger.error("onError(%d)", -9);
            task = TaskUtils.forException(new PlayException(-9, 0));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskSource source = new TaskSource();
            ServiceTask request = new ServiceTask(service, source, packageName, source);
            // The update-info request is wrapped and posted to the connector's handler; its result
            // arrives through the success listener below.
            connector.getHandler().post(new ServiceTask(connector, source, source, request));
            task = source.task;
        }
        task.addSuccessListener(new UpdateResultListener(this, updateManager));
        // The dialog listener shows this title and message when a requested permission is denied.
        // The composite forwards each result to it and to the empty listener.
        MultiplePermissionsListener dialogListener = DialogOnAnyDeniedMultiplePermissionsListener.Builder.withContext(this).withTitle("Storage & Internet").withMessage("Both Storage and Internet permission are needed to download videos of your system").withButtonText(android.R.string.ok).withIcon(R.mipmap.ic_launcher).build();
        Dexter.withContext(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.INTERNET").withListener(new CompositeMultiplePermissionsListener(new EmptyPermissionListener(), dialogListener)).check();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Finishes and relaunches with the same intent, so onCreate, including the network check, runs
     * again.
     */
    public void retry(View view) {
        finish();
        startActivity(getIntent());
    }

    /**
     * The arrays are built per instance in the constructor, so they exist before onCreate hands
     * them to the adapter.
     */
    public HomeActivity() {
        this.cardColors = new int[]{R.color.dcard1, R.color.dcard2, R.color.dcard3, R.color.dcard4, R.color.dcard5, R.color.dcard6, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13, R.color.dcard1, R.color.dcard2, R.color.dcard3, R.color.dcard4, R.color.dcard5, R.color.dcard6, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13, R.color.dcard1, R.color.dcard2, R.color.dcard3, R.color.dcard4, R.color.dcard5, R.color.dcard6, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13, R.color.dcard1, R.color.dcard2, R.color.dcard3, R.color.dcard4, R.color.dcard5, R.color.dcard6, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13, R.color.dcard1, R.color.dcard2, R.color.dcard3, R.color.dcard4, R.color.dcard5, R.color.dcard6, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13, R.color.dcard1, R.color.dcard2, R.color.dcard3, R.color.dcard4, R.color.dcard5, R.color.dcard6, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13, R.color.dcard1, R.color.dcard2, R.color.dcard3, R.color.dcard4, R.color.dcard5, R.color.dcard6, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13, R.color.dcard1, R.color.dcard2, R.color.dcard3, R.color.dcard4, R.color.dcard5, R.color.dcard6, R.color.dcard7, R.color.dcard8, R.color.dcard9, R.color.dcard10, R.color.dcard11, R.color.dcard12, R.color.dcard13};
        this.mockTest_Titles = new String[]{"Antonyms Mock Test", "Synonyms Mock Test", "Fill in The Blanks Mock Test", "Idioms Phrases Mock Test", "Mis Spelt Word Mock Test", "Narration Mock Test", "One Word Substitution Mock Test", "Sentense Improvement Mock Test", "Sentence Rearrangement Mock Test", "Spotting Error Mock Test", "Voice Mock Test"};
        this.quiz_titles = new String[]{"Antonyms Quiz", "Synonyms Quiz", "Fill in The Blanks Quiz", "Idioms Phrases Quiz", "Mis Spelt Word Quiz", "Narration Quiz", "One Word Substitution Quiz", "Sentence Improvement Quiz", "Sentence Rearrangement Quiz", "Spotting Error Quiz", "Voice Quiz"};
        this.levelFrom = new String[]{"81", "52", "35", "120", "139", "154", "102", "19", "160", "1", "148"};
        this.levelTo = new String[]{"101", "80", "51", "138", "147", "159", "119", "34", "164", "18", "153"};
    }
}
