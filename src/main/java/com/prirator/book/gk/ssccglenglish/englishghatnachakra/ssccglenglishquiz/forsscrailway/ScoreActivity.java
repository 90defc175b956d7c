/*
 * Shows the quiz summary text and a list of each recorded question with its result. It unpacks the
 * lists that QuizActivity.openScoreScreen placed in separate Bundles, pairs each question text
 * with its "Y", "N" or "SKIP" state in a QuizQuestion, and hands those, with the option and answer
 * lists, to a QuizResultAdapter bound to the ListView.
 */
package com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.quiz.QuizQuestion;
import app.quiz.QuizResultAdapter;

import java.util.ArrayList;

public class ScoreActivity extends AppCompatActivity {
    public String totalScoreText;
    public ListView scoreList;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blackColor));
        setContentView(R.layout.activity_score);
        QuizQuestion singleQuizQuestion1;
        ArrayList<QuizQuestion> quizQuestions = new ArrayList<>();

        Intent intent = getIntent();

        // QuizActivity puts null under "Date", so this string is null when opened from there.
        String currentDateTimeString = getIntent().getExtras().getString("Date");
        totalScoreText = getIntent().getExtras().getString("total_score");

        Bundle args = intent.getBundleExtra("BUNDLE");
        Bundle args1 = intent.getBundleExtra("BUNDLE2");
        //A ,B , C, D
        Bundle args2 = intent.getBundleExtra("BUNDLEC1");
        Bundle args3 = intent.getBundleExtra("BUNDLEC2");
        Bundle args4 = intent.getBundleExtra("BUNDLEC3");
        Bundle args5 = intent.getBundleExtra("BUNDLEC4");
        // ANS
        Bundle args6 = intent.getBundleExtra("BUNDLEANS");

        // Keys must match those written in QuizActivity.openScoreScreen; if a Bundle is absent,
        // calling getSerializable on the null reference throws NullPointerException.
        ArrayList<String> questionList = (ArrayList<String>) args.getSerializable("ARRAYLIST");
        ArrayList<String> responseList = (ArrayList<String>) args1.getSerializable("ARRAYLIST2");
        //A,B,C,D
        ArrayList<String> optionsA = (ArrayList<String>) args2.getSerializable("ARRAYLISTC1");
        ArrayList<String> optionsB = (ArrayList<String>) args3.getSerializable("ARRAYLISTC2");
        ArrayList<String> optionsC = (ArrayList<String>) args4.getSerializable("ARRAYLISTC3");
        ArrayList<String> optionsD = (ArrayList<String>) args5.getSerializable("ARRAYLISTC4");
        //ANS
        ArrayList<String> answers = (ArrayList<String>) args6.getSerializable("ARRAYLISTANS");

        TextView showTotalScore = findViewById(R.id.Score_textView);
        showTotalScore.setText(totalScoreText);

        Intent intentScore = getIntent();
        Bundle extras = intentScore.getExtras();

        scoreList = findViewById(R.id.listview);
        // questionList sets the count; responseList is filled by the same next calls, so both hold
        // one entry per recorded question.
        for (int t = 0; t < questionList.size(); t++) {
            String questionResult = questionList.get(t);
            String questionStatus = responseList.get(t);

            singleQuizQuestion1 = new QuizQuestion();

            singleQuizQuestion1.question = questionResult;
            singleQuizQuestion1.userResponse = questionStatus;


            quizQuestions.add(singleQuizQuestion1);
        }
        // Fields are assigned straight after construction; the option and answer lists are passed
        // whole rather than cut down to the recorded questions.
        QuizResultAdapter adapter = new QuizResultAdapter(ScoreActivity.this, 0, quizQuestions);
        ArrayList<String> optionsList = new ArrayList<>();
        adapter.context = ScoreActivity.this;
        adapter.questions = quizQuestions;
        adapter.optionA = optionsA;
        adapter.optionB = optionsB;
        adapter.optionC = optionsC;
        adapter.optionD = optionsD;
        adapter.correctAnswers = answers;
        scoreList.setAdapter(adapter);


    }

    /**
     * Only finishes; QuizActivity finished itself when opening this screen, so back does not
     * return to the quiz.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
