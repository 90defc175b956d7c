/*
 * RecyclerView row holder for ColoredTextAdapter; its three view fields start null and are filled
 * by onCreateViewHolder after construction.
 */
package app.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {

    public TextView label;
    public LinearLayout container;
    public Button numberButton;

    public QuestionViewHolder(View itemView) {
        super(itemView);
    }
}
