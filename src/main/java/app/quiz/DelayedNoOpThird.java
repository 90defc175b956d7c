/*
 * Runnable whose run is empty; OptionClickListener posts it for option C.
 */
package app.quiz;

public final class DelayedNoOpThird implements Runnable {

    public DelayedNoOpThird() {

        super();

    }

    @Override
    public void run() {

    }
}
