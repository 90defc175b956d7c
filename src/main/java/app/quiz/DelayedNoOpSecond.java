/*
 * Runnable whose run is empty; OptionClickListener posts it for option B.
 */
package app.quiz;

public final class DelayedNoOpSecond implements Runnable {

    public DelayedNoOpSecond() {

        super();

    }

    @Override
    public void run() {

    }
}
