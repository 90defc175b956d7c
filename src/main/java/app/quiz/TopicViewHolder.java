/*
 * Row holder for TopicAdapter; the container, number button and label start null and are filled by
 * onCreateViewHolder right after construction.
 */
package app.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TopicViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout container;
    public Button numberButton;
    public TextView label;

    public TopicViewHolder(View itemView) {
        super(itemView);
    }
}
