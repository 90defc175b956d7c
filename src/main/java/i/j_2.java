package i;

import android.view.View;

public final class j_2 implements Runnable {

    public final int kind;
    public final Object activity;
    public final View view;

    public j_2(int kind, Object activity, View view) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        // Enable the Next button again after its delay.
        view.setEnabled(true);
    }
}
