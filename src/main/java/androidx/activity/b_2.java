package androidx.activity;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.QuizActivity;

public final class b_2 implements Runnable {

    public final int kind;
    public final QuizActivity activity;

    public b_2(int kind, QuizActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Bounce the options card in for the new question.
        activity.optionsCard.startAnimation(activity.bounceAnim6);
    }
}
