package app.quiz;

import android.view.View;

/**
 * Posted with a delay to re-enable a button that was disabled on click.
 */
public final class EnableNextButton implements Runnable {

    public final View view;

    public EnableNextButton(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Enable the Next button again after its delay.
        view.setEnabled(true);
    }
}
