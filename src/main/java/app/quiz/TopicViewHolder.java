package app.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemHolder;

public final class TopicViewHolder extends ItemHolder {

    public LinearLayout container;
    public Button numberButton;
    public TextView label;

    public TopicViewHolder(View itemView) {
        super(itemView);
    }
}
