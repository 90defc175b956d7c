// Stand-in for Play Core's Tasks helper.
package taskutil;

import tasks.TaskResult;
import tasks.TaskSource;

public final class TaskUtils {

    public static TaskResult forException(Exception exception) {
        TaskSource source = new TaskSource();
        source.setException(exception);
        return source.task;
    }
}
