// Stand-in for Play Core's task completion source: completes its task and runs the task's listeners.
package tasks;

public final class TaskSource {

    public final TaskResult task = new TaskResult();

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        synchronized (task.lock) {
            task.checkNotComplete();
            task.complete = true;
            task.result = result;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
    }
}
