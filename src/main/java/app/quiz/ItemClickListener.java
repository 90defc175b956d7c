/*
 * Click listener for list rows that opens the screen for the tapped row. Kind 1 reads four per-row
 * arrays from a TopicAdapter and starts QuizActivity with them as extras. Kind 2 reads the row's
 * text from a ColoredTextAdapter and starts PdfActivity with it. The adapter is held as Object and
 * cast by kind, so a kind that does not match the adapter's class throws ClassCastException, and
 * any other kind does nothing.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.PdfActivity;
import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.QuizActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final Object adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(Object adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                TopicAdapter topicAdapter = (TopicAdapter) adapter;
                Intent quizIntent = new Intent(topicAdapter.context, QuizActivity.class);
                // position indexes all four arrays, so each must have more than position entries
                // or the click throws.
                quizIntent.putExtra("JSON_DATA", topicAdapter.titles[position]);
                quizIntent.putExtra("PASS_JSON", topicAdapter.quizTitles[position]);
                quizIntent.putExtra("LEVEL_FROM", topicAdapter.levelFrom[position]);
                quizIntent.putExtra("LEVEL_TO", topicAdapter.levelTo[position]);
                topicAdapter.context.startActivity(quizIntent);
                break;
            case 2:
                ColoredTextAdapter textAdapter = (ColoredTextAdapter) adapter;
                Intent pdfIntent = new Intent(textAdapter.context, PdfActivity.class);
                pdfIntent.putExtra("JSON_DATA", (String) textAdapter.texts.get(position));
                textAdapter.context.startActivity(pdfIntent);
                break;
        }
    }
}
