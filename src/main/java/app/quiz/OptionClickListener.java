/*
 * Reacts to a tap on one of four answer options, or on the explanation control, of QuizActivity.
 * Option taps (codes 0 to 3) count only while the activity's answerFlag is 1. The first such tap
 * clears the flag and compares the option letter with the static correctAnswer. It marks the right
 * option with the correct label, marks a wrong pick with the wrong label, and raises the score at
 * most once per question. Any other code shows the stored answer and explanation in a dialog, but
 * only after answerFlag has been cleared. Score, question index and correct answer live in static
 * fields of QuizActivity, shared by every listener.
 */
package app.quiz;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.QuizActivity;
import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.R;

import support.DismissDialogListener;

public final class OptionClickListener implements View.OnClickListener {

    public final QuizActivity activity;
    /**
     * Chooses the branch in onClick: 0 to 3 are options A to D, and any other value opens the
     * explanation dialog.
     */
    public final int optionClicked;

    public OptionClickListener(QuizActivity activity, int optionClicked) {

        this.optionClicked = optionClicked;

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        switch (optionClicked) {


            case 0:

                // Set on every option tap before the answerFlag check, so a repeat tap after
                // answering still sets it.
                activity.noAnswerFlag = 1;
                // answerFlag 1 means the question is still open. Clearing it below turns every
                // later option tap on this question into a no-op apart from noAnswerFlag, and it
                // unlocks the explanation branch.
                if (activity.answerFlag == 1) {

                    // The same static button is re-enabled whichever option was tapped.
                    QuizActivity.choice1Button.setEnabled(true);
                    activity.answerFlag = 0;
                    if (activity.optionLetterA.equals(QuizActivity.correctAnswer)) {

                        activity.tvAnswer1.setText(activity.correctLabel);

                        // Stops the score being counted twice: with questionIndex 3 and
                        // scoredQuestionIndex 2, the score rises and scoredQuestionIndex becomes
                        // 3, so another correct tap on question 3 adds nothing.
                        if (QuizActivity.scoredQuestionIndex != QuizActivity.questionIndex) {
                            QuizActivity.score++;
                            activity.userAnswer = "Y";
                            QuizActivity.scoredQuestionIndex = QuizActivity.questionIndex;

                        }

                        // The score card bounces and the score text refreshes after the count may
                        // have changed.
                        activity.scoreCard.startAnimation(activity.bounceAnim5);

                        activity.tvAnswer1.setText(activity.correctLabel);
                        QuizActivity.updateScoreText();
                        final Handler handlerThis = new Handler();
                        // DelayedNoOpFirst's run is empty, so nothing happens when this fires
                        // after 2000 ms.
                        handlerThis.postDelayed(new DelayedNoOpFirst(), 2000);
                    } else {

                        // On a wrong pick the answer is recorded as N, and the correct option
                        // among the other three gets the correct label; if correctAnswer matches
                        // none of them, only the tapped option changes.
                        activity.userAnswer = "N";

                        if (activity.optionLetterB.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer2.setText(activity.correctLabel);

                        else if (activity.optionLetterC.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer3.setText(activity.correctLabel);

                        else if (activity.optionLetterD.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer4.setText(activity.correctLabel);

                        final Handler handlerThis = new Handler();
                        handlerThis.postDelayed(new DelayedNoOpFirst(), 2000);


                        // Set after the correct option is marked, so the tapped option always ends
                        // with the wrong label.
                        activity.tvAnswer1.setText(activity.wrongLabel);
                    }
                }
                break;

            // Same flow as case 0 with B as the tapped option; the correct label is written both
            // before and after the score update.
            case 1:


                activity.noAnswerFlag = 1;
                if (activity.answerFlag == 1) {


                    QuizActivity.choice1Button.setEnabled(true);

                    activity.answerFlag = 0;
                    if (activity.optionLetterB.equals(QuizActivity.correctAnswer)) {

                        activity.tvAnswer2.setText(activity.correctLabel);

                        if (QuizActivity.scoredQuestionIndex != QuizActivity.questionIndex) {
                            QuizActivity.score++;
                            activity.userAnswer = "Y";
                            QuizActivity.scoredQuestionIndex = QuizActivity.questionIndex;
                        }
                        activity.scoreCard.startAnimation(activity.bounceAnim5);


                        QuizActivity.updateScoreText();
                        final Handler handlerThis = new Handler();

                        handlerThis.postDelayed(new DelayedNoOpSecond(), 2000);

                        activity.tvAnswer2.setText(activity.correctLabel);
                    } else {

                        activity.userAnswer = "N";

                        if (activity.optionLetterA.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer1.setText(activity.correctLabel);

                        else if (activity.optionLetterC.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer3.setText(activity.correctLabel);

                        else if (activity.optionLetterD.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer4.setText(activity.correctLabel);

                        final Handler handlerThis = new Handler();
                        handlerThis.postDelayed(new DelayedNoOpSecond(), 2000);


                        activity.tvAnswer2.setText(activity.wrongLabel);
                    }
                }
                break;

            // Same flow for option C; on a miss the other options are checked in the order B, A,
            // D.
            case 2:
                activity.noAnswerFlag = 1;
                if (activity.answerFlag == 1) {


                    QuizActivity.choice1Button.setEnabled(true);

                    activity.answerFlag = 0;
                    if (activity.optionLetterC.equals(QuizActivity.correctAnswer)) {

                        activity.tvAnswer3.setText(activity.correctLabel);

                        if (QuizActivity.scoredQuestionIndex != QuizActivity.questionIndex) {
                            QuizActivity.score++;
                            activity.userAnswer = "Y";
                            QuizActivity.scoredQuestionIndex = QuizActivity.questionIndex;
                        }
                        activity.scoreCard.startAnimation(activity.bounceAnim5);


                        QuizActivity.updateScoreText();
                        final Handler handlerThis = new Handler();
                        handlerThis.postDelayed(new DelayedNoOpThird(), 2000);

                        activity.tvAnswer3.setText(activity.correctLabel);
                    } else {

                        activity.userAnswer = "N";

                        if (activity.optionLetterB.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer2.setText(activity.correctLabel);

                        else if (activity.optionLetterA.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer1.setText(activity.correctLabel);

                        else if (activity.optionLetterD.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer4.setText(activity.correctLabel);

                        final Handler handlerThis = new Handler();
                        handlerThis.postDelayed(new DelayedNoOpThird(), 2000);

                        activity.tvAnswer3.setText(activity.wrongLabel);
                    }
                }
                break;

            // Same flow for option D; on a miss the other options are checked in the order B, C,
            // A.
            case 3:

                activity.noAnswerFlag = 1;
                if (activity.answerFlag == 1) {


                    QuizActivity.choice1Button.setEnabled(true);

                    activity.answerFlag = 0;
                    if (activity.optionLetterD.equals(QuizActivity.correctAnswer)) {

                        activity.tvAnswer4.setText(activity.correctLabel);

                        if (QuizActivity.scoredQuestionIndex != QuizActivity.questionIndex) {
                            QuizActivity.score++;
                            activity.userAnswer = "Y";
                            QuizActivity.scoredQuestionIndex = QuizActivity.questionIndex;
                        }
                        activity.scoreCard.startAnimation(activity.bounceAnim5);


                        QuizActivity.updateScoreText();
                        final Handler handlerThis = new Handler();
                        handlerThis.postDelayed(new DelayedNoOpFourth(), 2000);


                        activity.tvAnswer4.setText(activity.correctLabel);
                    } else {

                        activity.userAnswer = "N";

                        if (activity.optionLetterB.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer2.setText(activity.correctLabel);

                        else if (activity.optionLetterC.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer3.setText(activity.correctLabel);

                        else if (activity.optionLetterA.equals(QuizActivity.correctAnswer))

                            activity.tvAnswer1.setText(activity.correctLabel);

                        final Handler handlerThis = new Handler();
                        handlerThis.postDelayed(new DelayedNoOpFourth(), 2000);


                        activity.tvAnswer4.setText(activity.wrongLabel);
                    }
                }
                break;

            // Reached for codes outside 0 to 3; the explanation is offered only once the question
            // has been answered.
            default:

                if (activity.answerFlag == 1) {

                    // The prompt follows the activity's language: a Hindi text for "hindi", an
                    // English one for "english", and no toast for any other value.
                    if (activity.language.equals("hindi"))

                        Toast.makeText(activity, "पहले अपना उत्तर दीजिये!", Toast.LENGTH_SHORT).show();
                    else {
                        if (activity.language.equals("english"))

                            Toast.makeText(activity, "Give Your Answer First!", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    // explanations and answers are parallel lists indexed by the static
                    // questionIndex, so both must hold an entry for the current question.
                    String questionAnswerDetail = (String) activity.explanations.get(QuizActivity.questionIndex);
                    String questionAnswer = (String) activity.answers.get(QuizActivity.questionIndex);


                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // The content view serves only as the layout parent for inflation; with
                    // attachToRoot false, the dialog view stays detached until setView.
                    ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.quiz_answer_details, viewGroup, false);
                    builder.setView(dialogView);
                    final Dialog alertDialog = builder.create();
                    // The dialog is shown before its texts are filled, and setting them afterwards
                    // still updates the live views.
                    alertDialog.show();
                    alertDialog.setCancelable(true);

                    // The two text views are stored on the activity, so they always point at the
                    // most recently opened dialog.
                    activity.correctAnswerText = (TextView) dialogView.findViewById(R.id.correct_answer);
                    activity.detailAnswerText = (TextView) dialogView.findViewById(R.id.detail_answer);
                    Button okButton = (Button) dialogView.findViewById(R.id.quiz_ok);

                    String answerPrefix = "Ans :-   ";


                    activity.correctAnswerText.setText(answerPrefix + questionAnswer);
                    activity.detailAnswerText.setText(questionAnswerDetail);

                    // The OK button gets a DismissDialogListener that holds this dialog; since the
                    // dialog is cancelable, back and outside taps can close it too.
                    View.OnClickListener clickListener = new DismissDialogListener(alertDialog);

                    okButton.setOnClickListener(clickListener);
                }


        }//End of Switch
    }
}
