package rating;

import tasks.CompleteListener;
import tasks.TaskResult;

public final class ReviewFlowListener implements CompleteListener {

    public final Object listener;

    public ReviewFlowListener(Object listener) {
        this.listener = listener;
    }

    /**
     * The task's success or failure is not checked here.
     */
    @Override
    public void onComplete(TaskResult task) {
        // The review flow has ended; nothing is left to do.
    }
}
