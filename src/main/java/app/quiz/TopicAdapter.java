/*
 * Shows topic titles as numbered, colour-coded RecyclerView rows, one per entry of titles.
 * onCreateViewHolder inflates the same row layout as ColoredTextAdapter into a TopicViewHolder.
 * onBindViewHolder sets the number, title and colours and attaches an ItemClickListener with type
 * code 1. The public arrays are assigned from outside before display, and colors must have at
 * least as many entries as titles.
 */
package app.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirator.book.gk.ssccglenglish.englishghatnachakra.ssccglenglishquiz.forsscrailway.R;

public final class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public String[] levelFrom;
    public String[] titles;
    public String[] levelTo;
    public String[] quizTitles;
    public int[] colors;
    /**
     * Rewritten on each bind, so it holds the one-based number of the last row bound.
     */
    public int lastNumber;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TopicViewHolder vh = ((TopicViewHolder) holder);

        lastNumber = position + 1;
        vh.numberButton.setText(String.valueOf(lastNumber) + ".");
        // The colour resource at this position is used for both the number text and the container
        // background.
        vh.numberButton.setTextColor(vh.numberButton.getContext().getResources().getColor(colors[position]));

        String title = titles[position];
        vh.label.setText(title);

        int color = vh.container.getContext().getResources().getColor(colors[position]);
        vh.container.setBackgroundColor(color);


        // This adapter passes code 1 to the shared listener, where ColoredTextAdapter passes 2.
        View.OnClickListener clickListener = new ItemClickListener(this, position, 1);

        vh.itemView.setOnClickListener(clickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_topic_name, parent, false);

        TopicViewHolder holder = new TopicViewHolder(view);

        holder.container = (LinearLayout) view.findViewById(R.id.vocab_item_bgcolor);
        ImageView appLicentIcon = (ImageView) view.findViewById(R.id.licent_image_view);
        holder.numberButton = (Button) view.findViewById(R.id.button_text);
        holder.label = (TextView) view.findViewById(R.id.vocab_text_view);

        return holder;
    }

    @Override
    public int getItemCount() {
        // The row count follows titles alone, so colors is read at every index up to titles.length
        // - 1.
        return titles.length;
    }

}
