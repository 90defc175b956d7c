/*
 * Binds a list of text items into numbered, colour-coded RecyclerView rows, one row per entry of
 * texts. onCreateViewHolder inflates the row layout and caches its label, container and number
 * button in a QuestionViewHolder. onBindViewHolder fills those views for a position and attaches
 * an ItemClickListener. The public fields are assigned from outside before the list is shown, and
 * colors must hold a colour resource id for every position of texts.
 */
package app.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.R;

import java.util.ArrayList;

public final class ColoredTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList texts;
    public Context context;

    public String subtitles;
    public String descriptions;
    public String hints;
    public int[] colors;
    /**
     * Overwritten on each bind, so it holds the one-based number of the row bound most recently,
     * not the highest one.
     */
    public int lastNumber;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder vh = ((QuestionViewHolder) holder);

        // Positions are zero-based but rows count from 1, so position 4 reads "5.".
        lastNumber = position + 1;
        vh.numberButton.setText(String.valueOf(lastNumber) + ".");
        // colors holds resource ids that are resolved to real colours here; if colors is shorter
        // than texts, binding throws at the first missing position.
        vh.numberButton.setTextColor(vh.numberButton.getContext().getResources().getColor(colors[position]));

        // Elements must be CharSequence, or this cast throws.
        CharSequence text = (CharSequence) texts.get(position);
        vh.label.setText(text);

        int color = vh.container.getContext().getResources().getColor(colors[position]);
        vh.container.setBackgroundColor(color);


        // This adapter passes type code 2 to the shared listener, where TopicAdapter passes 1.
        View.OnClickListener clickListener = new ItemClickListener(this, position, 2);

        vh.itemView.setOnClickListener(clickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_topic_name, parent, false);

        QuestionViewHolder holder = new QuestionViewHolder(view);

        holder.label = (TextView) view.findViewById(R.id.vocab_text_view);
        holder.container = (LinearLayout) view.findViewById(R.id.vocab_item_bgcolor);
        holder.numberButton = (Button) view.findViewById(R.id.button_text);

        return holder;
    }

    @Override
    public int getItemCount() {
        return texts.size();
    }
}
