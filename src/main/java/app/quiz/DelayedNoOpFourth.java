/*
 * Runnable whose run is empty; OptionClickListener posts it for option D.
 */
package app.quiz;

public final class DelayedNoOpFourth implements Runnable {

    public DelayedNoOpFourth() {

        super();

    }

    @Override
    public void run() {

    }
}
