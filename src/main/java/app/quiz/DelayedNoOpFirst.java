/*
 * Runnable with an empty run, posted two seconds later by OptionClickListener.
 */
package app.quiz;

public final class DelayedNoOpFirst implements Runnable {

    public DelayedNoOpFirst() {

        super();

    }

    @Override
    public void run() {

    }
}
