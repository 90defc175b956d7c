/*
 * Builds the result list rows: each row shows a question, its four options with fixed prefixes,
 * the correct answer, and a verdict on the user's response. Row data comes from parallel lists
 * indexed by position: questions, optionA to optionD and correctAnswers. All of them are public
 * fields assigned after construction, while the row count comes from the list passed to the
 * ArrayAdapter constructor.
 */
package app.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.R;

import java.util.ArrayList;
import java.util.List;

public final class QuizResultAdapter extends ArrayAdapter {

    public Context context;
    public ArrayList<QuizQuestion> questions;
    public ArrayList optionA;
    public ArrayList optionB;
    public ArrayList optionC;
    public ArrayList optionD;

    public ArrayList correctAnswers;


    /**
     * The constructor only hands the list to ArrayAdapter; context, questions and the option lists
     * stay null until set from outside, and getView needs all of them.
     */
    public QuizResultAdapter(Context context, int textViewResourceId, List questions) {
        super(context, textViewResourceId, questions);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused when given; otherwise list_item is inflated with the context
        // field, not the one passed to super.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item, parent, false);
        }


        final QuizQuestion question = this.questions.get(position);

        TextView textQuestion = (TextView) convertView.findViewById(R.id.text_question);

        TextView yourAnswer = (TextView) convertView.findViewById(R.id.your_answer);

        TextView textChoice1 = (TextView) convertView.findViewById(R.id.text_choice1);
        TextView textChoice2 = (TextView) convertView.findViewById(R.id.text_choice2);
        TextView textChoice3 = (TextView) convertView.findViewById(R.id.text_choice3);
        TextView textChoice4 = (TextView) convertView.findViewById(R.id.text_choice4);


        TextView textAnswer = (TextView) convertView.findViewById(R.id.text_answer);


        String choice1Label = "\uD83C\uDD30 ";
        String choice2Label = "\uD83C\uDD31 ";
        String choice3Label = "\uD83C\uDD32 ";
        String choice4Label = "\uD83C\uDD33 ";
        String correctLabel = "Ans. ";
        // Indices 0 to 3 hold the option prefixes and index 4 the answer prefix, so option B at
        // position 2 shows as choice[1] followed by optionB.get(2).
        String choice[] = {choice1Label, choice2Label, choice3Label, choice4Label, correctLabel};

        String Option1 = "";
        String Option2 = "";
        String Option3 = "";
        String Option4 = "";
        String answer = "";

        textQuestion.setText(question.question);

        // Any failure, such as a list shorter than the row count, stops the remaining setText
        // calls, and views not yet set keep their earlier text on a recycled row.
        try {

            Option1 = (String) optionA.get(position);
            Option1 = choice[0] + Option1;
            textChoice1.setText(Option1);

            Option2 = (String) optionB.get(position);
            Option2 = choice[1] + Option2;
            textChoice2.setText(Option2);

            Option3 = (String) optionC.get(position);
            Option3 = choice[2] + Option3;
            textChoice3.setText(Option3);

            Option4 = (String) optionD.get(position);
            Option4 = choice[3] + Option4;
            textChoice4.setText(Option4);

            answer = (String) correctAnswers.get(position);
            answer = choice[4] + answer;
            textAnswer.setText(answer);
            answer = "";

        } catch (Exception e) {
            e.printStackTrace();
        }


        // A response other than Y, N or SKIP leaves the verdict view unchanged, and a null
        // response throws here.
        if (question.userResponse.equals("N"))

            yourAnswer.setText("Your Answer : Incorrect");

        else if (question.userResponse.equals("Y"))

            yourAnswer.setText("Your Answer : Correct ");

        else if (question.userResponse.equals("SKIP"))

            yourAnswer.setText("Your Answer : You have not responded");


        return convertView;
    }
}
