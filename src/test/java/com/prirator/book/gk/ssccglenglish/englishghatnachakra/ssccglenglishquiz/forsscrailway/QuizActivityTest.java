/*
 * Robolectric tests of the quiz screen, each opened from the first topic card of a new
 * HomeActivity with the language preference set to english. They cover marking and scoring
 * answers, the explanation dialog, the Next button's delay and card bounce, leaving with back, and
 * the score screen after ten questions. Choice buttons and counters are static on QuizActivity, so
 * @Before resets the counters and openQuiz reads the static buttons again after every build.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    private QuizActivity quiz;
    private Button[] choices;
    private TextView[] marks;

    @Before
    public void startAntonymsQuiz() {
        QuizActivity.score = 0;
        QuizActivity.questionIndex = 0;
        QuizActivity.scoredQuestionIndex = 100;
        // commit writes the preference synchronously, so the quiz built next reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("language", 0).edit().putString("language", "english").commit();
        openQuiz();
    }

    private void openQuiz() {
        HomeActivity home = HomeActivityTest.startHome();
        home.recyclerView.getChildAt(0).performClick();
        quiz = Robolectric.buildActivity(QuizActivity.class, HomeActivityTest.started(home, QuizActivity.class)).setup().get();
        // Index 0 to 3 pairs each static choice button with its per-instance mark view, matching
        // letters A to D.
        choices = new Button[]{QuizActivity.choice1Button, QuizActivity.choice2Button, QuizActivity.choice3Button, QuizActivity.choice4Button};
        marks = new TextView[]{quiz.tvAnswer1, quiz.tvAnswer2, quiz.tvAnswer3, quiz.tvAnswer4};
    }

    /**
     * Next is taken as the last child of the page layout, so this follows that layout's child
     * order.
     */
    static View nextButton(QuizActivity quiz) {
        LinearLayout page = quiz.findViewById(R.id.idForSaveView);
        return page.getChildAt(page.getChildCount() - 1);
    }

    /**
     * "ABCD".indexOf gives 0 for A up to 3 for D, and -1 for any other value, which would make the
     * choices lookups throw.
     */
    private int right() {
        return "ABCD".indexOf(QuizActivity.correctAnswer);
    }

    @Test
    public void answersAreMarkedScoredOnceAndExplained() {
        // Asking for the explanation before any answer only toasts.
        quiz.detailAnswerCard.performClick();
        assertEquals("Give Your Answer First!", ShadowToast.getTextOfLatestToast());

        int right = right();
        choices[right].performClick();
        assertEquals("✔ Correct Answer", marks[right].getText());
        assertEquals("1", QuizActivity.scoreText.getText());
        // Only the first choice of a question counts.
        choices[(right + 1) % 4].performClick();
        // The later choice gets no mark and the score stays at 1.
        assertEquals("", marks[(right + 1) % 4].getText());
        assertEquals(1, QuizActivity.score);

        quiz.detailAnswerCard.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ans :-   " + QuizActivity.correctAnswer, ((TextView) dialog.findViewById(R.id.correct_answer)).getText());
        assertEquals(quiz.explanations.get(0), ((TextView) dialog.findViewById(R.id.detail_answer)).getText());
        dialog.findViewById(R.id.quiz_ok).performClick();
        assertFalse(dialog.isShowing());

        // After Next the marks are cleared and the button is disabled; the card bounce starts
        // within 100 ms and the button is enabled again within another second, matching
        // OptionsCardBounce and EnableNextButton.
        View next = nextButton(quiz);
        next.performClick();
        assertEquals("Q. 2", quiz.questionNumberText.getText());
        assertEquals(quiz.questions.get(1), QuizActivity.questionText.getText());
        assertEquals("", marks[right].getText());
        assertFalse(next.isEnabled());
        assertFalse(quiz.bounceAnim6.hasStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(quiz.bounceAnim6.hasStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(next.isEnabled());

        // A wrong choice marks both the chosen option and the correct one, and the score stays at
        // 1.
        int wrong = (right() + 1) % 4;
        choices[wrong].performClick();
        assertEquals("✘ Wrong Answer", marks[wrong].getText());
        assertEquals("✔ Correct Answer", marks[right()].getText());
        assertEquals("1", QuizActivity.scoreText.getText());
    }

    @Test
    public void aQuizLeftWithBackLeavesTheNextOneScoringItsFirstQuestion() {
        choices[right()].performClick();
        quiz.onBackPressed();
        openQuiz();
        choices[right()].performClick();
        assertEquals(1, QuizActivity.score);
    }

    @Test
    public void bounceSettlesFromZeroToOne() {
        Interpolator bounce = quiz.bounceAnim6.getInterpolator();
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        assertEquals(1f, bounce.getInterpolation(1f), 1e-3);
    }

    @Test
    public void afterTheTenthQuestionTheScoreScreenListsEachAnswer() {
        choices[right()].performClick();
        nextButton(quiz).performClick();
        choices[(right() + 1) % 4].performClick();
        for (int q = 1; q < 10; q++) {
            nextButton(quiz).performClick();
        }
        Intent intent = HomeActivityTest.started(quiz, ScoreActivity.class);
        assertEquals("Total Skiped : 8\n Total Correct Answer : 1\n Total Wrong Answer : 1", intent.getStringExtra("total_score"));

        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("total_score"), ((TextView) score.findViewById(R.id.Score_textView)).getText());
        ListView list = score.scoreList;
        assertEquals(10, list.getAdapter().getCount());
        // Rows 0 to 2 match the three answer states in order: right, wrong, unanswered.
        String[] responses = {"Your Answer : Correct ", "Your Answer : Incorrect", "Your Answer : You have not responded"};
        for (int row = 0; row < 3; row++) {
            View item = list.getAdapter().getView(row, null, list);
            assertEquals(quiz.questions.get(row), ((TextView) item.findViewById(R.id.text_question)).getText());
            // Option A is shown after a fixed prefix symbol and a space.
            assertEquals("\uD83C\uDD30 " + quiz.optionsA.get(row), ((TextView) item.findViewById(R.id.text_choice1)).getText());
            assertEquals("Ans. " + quiz.answers.get(row), ((TextView) item.findViewById(R.id.text_answer)).getText());
            assertEquals(responses[row], ((TextView) item.findViewById(R.id.your_answer)).getText());
        }
    }
}
