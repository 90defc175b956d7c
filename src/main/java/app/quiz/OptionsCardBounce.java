package app.quiz;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.QuizActivity;

/**
 * A Runnable, so the bounce can be posted to start after the question changes.
 */
public final class OptionsCardBounce implements Runnable {

    public final QuizActivity activity;

    public OptionsCardBounce(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Bounce the options card in for the new question.
        activity.optionsCard.startAnimation(activity.bounceAnim6);
    }
}
