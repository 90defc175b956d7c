// Stand-in for Play Core's task: a result or an exception, and the listeners waiting for it.
package tasks;

import java.util.ArrayList;

public final class TaskResult {

    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception exception;

    public void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Gives the stored result, null for an unfinished or failed task, unlike Play Core, which
     * throws.
     */
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public TaskResult addCompleteListener(CompleteListener listener) {
        return addListener(listener);
    }

    public TaskResult addSuccessListener(SuccessListener listener) {
        return addListener(listener);
    }

    private TaskResult addListener(Object listener) {
        synchronized (lock) {
            listenerQueue.listeners.add(listener);
        }
        // A listener added to a finished task runs at once.
        listenerQueue.flush(this);
        return this;
    }

    public static final class ListenerQueue {

        final ArrayList<Object> listeners = new ArrayList<>();

        public void flush(TaskResult task) {
            ArrayList<Object> ready;
            synchronized (task.lock) {
                if (!task.complete) {
                    return;
                }
                ready = new ArrayList<>(listeners);
                listeners.clear();
            }
            // Listeners run at once on the thread that completes the task or adds them, not on the
            // main thread as in Play Core.
            for (Object listener : ready) {
                if (listener instanceof CompleteListener) {
                    ((CompleteListener) listener).onComplete(task);
                } else if (task.isSuccessful()) {
                    ((SuccessListener) listener).onSuccess(task.result);
                }
            }
        }
    }
}
