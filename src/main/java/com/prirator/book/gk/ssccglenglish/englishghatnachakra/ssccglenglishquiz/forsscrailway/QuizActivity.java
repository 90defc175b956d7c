/*
 * Runs a ten-question multiple-choice quiz loaded from a JSON asset and hands the results to
 * ScoreActivity. onCreate reads the topic and file names from the intent, parses every question
 * into index-aligned lists and calls showQuestion for the first one. Each call to next records the
 * current question with its state ("Y", "N" or "SKIP"), advances questionIndex and shows the
 * following question; at index 9 it calls openScoreScreen instead. The score, counters, question
 * index, correct answer and choice buttons live in public static fields, so they outlive any one
 * instance and are cleared by openScoreScreen, onBackPressed and the toolbar back arrow.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.quiz.DampedCosineInterpolator;
import app.quiz.EnableNextButton;
import app.quiz.OptionClickListener;
import app.quiz.OptionsCardBounce;

import network.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizActivity extends AppCompatActivity {

    /**
     * Static views are assigned in onCreate and keep pointing at the layout of the most recently
     * created instance.
     */
    public static TextView scoreText;

    public static TextView questionText;

    public static Button choice1Button;
    public static Button choice2Button;
    public static Button choice3Button;
    public static Button choice4Button;
    /**
     * This class only reads and resets score; openScoreScreen copies it into previousScore, which
     * is sent as the "Link" extra, before zeroing it.
     */
    public static int score = 0;
    public static int previousScore = 0;
    /**
     * Incremented once per showQuestion call; a full run starting from 0 shows ten questions and
     * ends at 10, and openScoreScreen then sends previousAnsweredCount + 1, that is 11, as
     * "share_data".
     */
    public static int answeredCount = 0;
    public static int previousAnsweredCount = 0;
    /**
     * Set back to 100 wherever the quiz state is cleared; nothing in this class reads it.
     */
    public static int scoredQuestionIndex = 100;
    /**
     * Zero-based position in the loaded lists; next moves it from 0 up to 9, and the call to next
     * made at 9 ends the quiz.
     */
    public static int questionIndex = 0;
    /**
     * The rightanswer text of the question on screen, set by showQuestion and appended to answers
     * when next records that question.
     */
    public static String correctAnswer;
    /**
     * Loaded in onCreate and played on all four choice buttons by showQuestion, so a blink left
     * over from the previous question stops.
     */
    public static Animation stopBlinkAnimation;

    public Animation bounceAnim1, bounceAnim2, bounceAnim3, bounceAnim4, bounceAnim5, bounceAnim6;
    public TextView correctAnswerText;
    public TextView detailAnswerText;
    public TextView tvAnswer1;
    public TextView tvAnswer2;
    public TextView tvAnswer3;
    public TextView tvAnswer4;
    public String currentQuestion, optionA, optionB, optionC, optionD;
    public String language;
    public int questionNumber;
    /**
     * Question texts in the order next recorded them, index-aligned with answerStates.
     */
    public final ArrayList answeredQuestions = new ArrayList();
    /**
     * One entry per recorded question: "Y" for correct, "N" for wrong, "SKIP" when noAnswerFlag
     * was still 0.
     */
    public final ArrayList answerStates = new ArrayList();
    public int skippedCount = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    public String jsonName;
    public String passJsonName;
    /**
     * Filled from the JSON in onCreate; questions, optionsA to optionsD, answers and explanations
     * share indices, so entry i of each belongs to question i.
     */
    public final ArrayList questions = new ArrayList();
    public final ArrayList optionsA = new ArrayList();
    public final ArrayList optionsB = new ArrayList();
    public final ArrayList optionsC = new ArrayList();
    public final ArrayList optionsD = new ArrayList();
    public final ArrayList answers = new ArrayList();
    public final ArrayList explanations = new ArrayList();
    /**
     * next reads noAnswerFlag 0 as no answer given and puts it back to 0 after each question;
     * answerFlag is set to 1 each time a new question is shown.
     */
    public int answerFlag = 1, noAnswerFlag = 0;
    public TextView questionNumberText;
    public CardView scoreCard;
    public CardView optionsCard;
    public CardView detailAnswerCard;
    public String scoreSummary;
    public String answerState;
    public final String correctLabel = "✔ Correct Answer";
    public final String wrongLabel = "✘ Wrong Answer";
    public final String optionLetterA = "A";
    public final String optionLetterB = "B";
    public final String optionLetterC = "C";
    public final String optionLetterD = "D";
    public String userAnswer;

    /**
     * Writes the static score into the static score view, so it can be called without an instance
     * once onCreate has bound scoreText.
     */
    public static void updateScoreText() {
        scoreText.setText("" + score);
    }

    /**
     * Resets the four buttons' animation and background colour, then fills the number, question
     * and options from the lists at questionIndex; the index must lie within the loaded lists, or
     * get throws IndexOutOfBoundsException. The number shown is one-based, so index 4 displays "Q.
     * 5".
     */
    public final void showQuestion() {
        choice1Button.startAnimation(stopBlinkAnimation);
        choice2Button.startAnimation(stopBlinkAnimation);
        choice3Button.startAnimation(stopBlinkAnimation);
        choice4Button.startAnimation(stopBlinkAnimation);
        choice1Button.setBackgroundColor(ContextCompat.getColor(this, R.color.TextBgColor));
        choice2Button.setBackgroundColor(ContextCompat.getColor(this, R.color.TextBgColor));
        choice3Button.setBackgroundColor(ContextCompat.getColor(this, R.color.TextBgColor));
        choice4Button.setBackgroundColor(ContextCompat.getColor(this, R.color.TextBgColor));

        currentQuestion = (String) questions.get(questionIndex);
        questionNumber = questionIndex + 1;
        answeredCount++;
        questionNumberText.setText(String.valueOf("Q. " + questionNumber));
        questionText.setText(currentQuestion);

        optionA = (String) optionsA.get(questionIndex);
        choice1Button.setText(optionA);
        optionB = (String) optionsB.get(questionIndex);
        choice2Button.setText(optionB);
        optionC = (String) optionsC.get(questionIndex);
        choice3Button.setText(optionC);
        optionD = (String) optionsD.get(questionIndex);
        choice4Button.setText(optionD);

        // Correct Answer
        correctAnswer = (String) answers.get(questionIndex);

    }

    /**
     * Called with the tapped control; it is disabled and EnableNextButton is posted for it one
     * second later, so it cannot be tapped again before then and advance two questions at once.
     */
    public void next(final View view) {
        // Clears the four answer labels so no marking from the previous question stays visible.
        tvAnswer1.setText("");
        tvAnswer2.setText("");
        tvAnswer3.setText("");
        tvAnswer4.setText("");

        try {
            view.setEnabled(false);
            // Delay for 1 second
            Handler handler = new Handler();
            handler.postDelayed(new EnableNextButton(view), 1000);
            // A question counts as skipped while noAnswerFlag is still 0; otherwise userAnswer "Y"
            // or "N" picks the state and which counter grows.
            if (noAnswerFlag == 0) {
                answerState = "SKIP";
                skippedCount++;
                noAnswerFlag = 0;
            } else {
                if (userAnswer.equals("Y")) {
                    answerState = "Y";
                    correctCount++;
                } else if (userAnswer.equals("N")) {
                    answerState = "N";
                    wrongCount++;
                }
            }
            // Store the currentQuestion and its answerState
            answeredQuestions.add(currentQuestion);
            answerStates.add(answerState);
            optionsA.add(optionA);
            optionsB.add(optionB);
            optionsC.add(optionC);
            optionsD.add(optionD);
            answers.add(correctAnswer);

            final Handler handler2 = new Handler();
            // OptionsCardBounce runs 100 ms later, after the code below has already put the next
            // question on screen.
            handler2.postDelayed(new OptionsCardBounce(this), 100);

            // Index 9 is the tenth question, so recording it ends the quiz; index 4 and every
            // other index below 9 both advance and show the next question.
            if (questionIndex == 4) {
                questionIndex++;
                showQuestion();
                answerFlag = 1;
            } else if (questionIndex == 9) {
                // The score screen opens with counts that already include this last question;
                // openScoreScreen finishes the activity as well.
                openScoreScreen();
                finish();
            } else {
                questionIndex++;
                showQuestion();
                answerFlag = 1;
            }
            noAnswerFlag = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Relaunches this activity with the same intent, so the same topic and asset file load again;
     * the static counters are not cleared here.
     */
    public void retry(final View view) {
        finish();
        startActivity(getIntent());
    }

    /**
     * Builds the summary, snapshots and zeroes the static quiz state so the next run starts from
     * question 0, then sends the summary and every recorded list to ScoreActivity. With 3 skipped,
     * 5 correct and 2 wrong the summary reads "Total Skiped : 3", " Total Correct Answer : 5" and
     * " Total Wrong Answer : 2" on three lines.
     */
    public final void openScoreScreen() {

        // data pass to ScoreActivity and show the data
        // total skip or correct and wrong count
        // Set the summary text
        scoreSummary = "Total Skiped : " + skippedCount + "\n Total Correct Answer : " + correctCount + "\n Total Wrong Answer : " + wrongCount;
        previousAnsweredCount = answeredCount;
        // after calculate the answered value are set 0
        questionIndex = 0;
        answeredCount = 0;
        scoredQuestionIndex = 100;
        previousScore = score;
        score = 0;
        noAnswerFlag = 0;
        // questionIndex was just set to 0, so the label reads "Q. 0".
        questionNumberText.setText(String.valueOf("Q. " + questionIndex));
        // question view and response data pass ScoreActivity
        Intent intent = new Intent(this, ScoreActivity.class);
        intent.putExtra("total_score", scoreSummary);
        intent.putExtra("Link", previousScore);
        intent.putExtra("share_data", previousAnsweredCount + 1);
        // ScoreActivity reads "Date" as a string and receives null from here.
        intent.putExtra("Date", (String) null);

        // arraylist pass all value
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST", answeredQuestions);
        intent.putExtra("BUNDLE", args);

        Bundle args2 = new Bundle();
        args2.putSerializable("ARRAYLIST2", answerStates);
        intent.putExtra("BUNDLE2", args2);

        Bundle args3 = new Bundle();
        args3.putSerializable("ARRAYLISTC1", optionsA);
        intent.putExtra("BUNDLEC1", args3);
        Bundle args4 = new Bundle();
        args4.putSerializable("ARRAYLISTC2", optionsB);
        intent.putExtra("BUNDLEC2", args4);
        Bundle args5 = new Bundle();
        args5.putSerializable("ARRAYLISTC3", optionsC);
        intent.putExtra("BUNDLEC3", args5);
        Bundle args6 = new Bundle();
        args6.putSerializable("ARRAYLISTC4", optionsD);
        intent.putExtra("BUNDLEC4", args6);

        Bundle args7 = new Bundle();
        args7.putSerializable("ARRAYLISTANS", answers);
        intent.putExtra("BUNDLEANS", args7);

        startActivity(intent);
        finish();
    }

    /**
     * Returns the whole asset named passJsonName plus ".json" as a UTF-8 string, or null after
     * printing the IOException; the buffer is sized from available() and filled with a single read
     * call.
     */
    public final String readQuestionsJson() {
        String json;
        try {
            InputStream is = getAssets().open(passJsonName + ".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Sets up a custom action bar with a white-tinted back arrow and portrait lock, binds the
     * views, prepares the animations, then loads the quiz only when NetworkUtils reports a
     * connection.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_custom_text2);
        getSupportActionBar().setElevation(0);
        Drawable backButton = getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24);
        backButton.setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(backButton);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_quiz);
        tvAnswer1 = findViewById(R.id.tv1);
        tvAnswer2 = findViewById(R.id.tv2);
        tvAnswer3 = findViewById(R.id.tv3);
        tvAnswer4 = findViewById(R.id.tv4);

        language = getSharedPreferences("language", Activity.MODE_PRIVATE).getString("language", "");

        final LinearLayout layoutId = findViewById(R.id.idForSaveView);
        // our topic name array list
        ArrayList<String> questionsTopicList = new ArrayList<String>();

        Intent intentRe = getIntent();
        // JSON_DATA serves both as the screen title and as the key of the question array inside
        // the asset; PASS_JSON names the asset file itself.
        jsonName = intentRe.getStringExtra("JSON_DATA");
        passJsonName = intentRe.getStringExtra("PASS_JSON");
        String levelFrom = intentRe.getStringExtra("LEVEL_FROM");
        String levelTo = intentRe.getStringExtra("LEVEL_TO");

        TextView textViewTitle = findViewById(R.id.title_view);
        textViewTitle.setText(jsonName);

        detailAnswerCard = findViewById(R.id.view_detail_answer);


        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
        stopBlinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bilinking_stop_animation);


        scoreText = (TextView) findViewById(R.id.score);

        questionText = (TextView) findViewById(R.id.question);
        questionNumberText = (TextView) findViewById(R.id.question_number_text);

        choice1Button = (Button) findViewById(R.id.choice1);
        choice2Button = (Button) findViewById(R.id.choice2);
        choice3Button = (Button) findViewById(R.id.choice3);
        choice4Button = (Button) findViewById(R.id.choice4);

        // Card View
        CardView optionA = (CardView) findViewById(R.id.option_card_1);
        CardView optionB = (CardView) findViewById(R.id.option_card_2);
        CardView optionC = (CardView) findViewById(R.id.option_card_3);
        CardView optionD = (CardView) findViewById(R.id.option_card_4);

        scoreCard = (CardView) findViewById(R.id.score_cardView);
        optionsCard = (CardView) findViewById(R.id.options_cardview);

        // Layouts
        LinearLayout scoreLayout = (LinearLayout) findViewById(R.id.score_layout);

        Handler handler = new Handler();
        Handler handler1 = new Handler();
        Handler handler2 = new Handler();
        Handler handler3 = new Handler();
        Handler handler4 = new Handler();
        Handler handler5 = new Handler();


        // Bouncing effect
        bounceAnim1 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        bounceAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        bounceAnim3 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        bounceAnim4 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        bounceAnim5 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        bounceAnim6 = AnimationUtils.loadAnimation(this, R.anim.bounce);

        DampedCosineInterpolator interpolator = new DampedCosineInterpolator();
        // One interpolator with decay 0.1 and frequency 20 is shared by all six bounce animations,
        // so changing these values changes every one of them.
        interpolator.decay = 0.1;
        interpolator.frequency = 20;
        bounceAnim1.setInterpolator(interpolator);
        bounceAnim2.setInterpolator(interpolator);
        bounceAnim3.setInterpolator(interpolator);
        bounceAnim4.setInterpolator(interpolator);
        bounceAnim5.setInterpolator(interpolator);
        bounceAnim6.setInterpolator(interpolator);


        // internet connected or not checked
        if (!NetworkUtils.isConnected(QuizActivity.this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.no_internet_dialog, viewGroup, false);

            builder.setView(dialogView);
            Dialog dialog = builder.create();
            dialog.show();
            dialog.setCancelable(false);
        } else {
            // Parse JSON data and add questions, answers, etc. to the lists
            try {
                // Expects a top-level object whose jsonName key holds an array of objects with
                // question, optiona to optiond, rightanswer and explanation; a missing key throws
                // JSONException, which shows a toast and leaves showQuestion uncalled.
                JSONObject jsonObject = new JSONObject(readQuestionsJson());
                JSONArray jsonarray = jsonObject.getJSONArray(jsonName);
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    String question = jsonobject.getString("question");
                    String answera = jsonobject.getString("optiona");
                    String answerb = jsonobject.getString("optionb");
                    String answerc = jsonobject.getString("optionc");
                    String answerd = jsonobject.getString("optiond");
                    String correctAnswer = jsonobject.getString("rightanswer");
                    String explanation = jsonobject.getString("explanation");
                    questions.add(question);
                    optionsA.add(answera);
                    optionsB.add(answerb);
                    optionsC.add(answerc);
                    optionsD.add(answerd);
                    answers.add(correctAnswer);
                    explanations.add(explanation);
                }
                // Shows the question at the current static questionIndex, which is 0 after any of
                // the resets in this class.
                showQuestion();

            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "topic List not found... : ", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }

        // Indices 0 to 3 map to the four choice buttons in order and 4 to the detail answer card.
        choice1Button.setOnClickListener(new OptionClickListener(this, 0));
        choice2Button.setOnClickListener(new OptionClickListener(this, 1));
        choice3Button.setOnClickListener(new OptionClickListener(this, 2));
        choice4Button.setOnClickListener(new OptionClickListener(this, 3));
        detailAnswerCard.setOnClickListener(new OptionClickListener(this, 4));

    }

    /**
     * Clears the static quiz state before finishing, so the next quiz opened starts at question 0
     * with a zero score.
     */
    @Override
    public void onBackPressed() {
        questionIndex = 0;
        answeredCount = 0;
        scoredQuestionIndex = 100;
        score = 0;
        questionNumber = 0;
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar back arrow does the same reset and finish as onBackPressed before passing
        // the item on.
        if (item.getItemId() == android.R.id.home) {
            questionIndex = 0;
            answeredCount = 0;
            scoredQuestionIndex = 100;
            score = 0;
            questionNumber = 0;
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
