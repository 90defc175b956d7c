// Stand-in for Play Core's review manager (Holder(reviewer)) and for the listener that takes a
// finished request out of its service client's pending tasks (Holder(15, client, source)).
package support;

import binding.ReviewServiceClient;
import tasks.CompleteListener;
import tasks.TaskResult;

public final class Holder extends ReviewClient implements CompleteListener {

    public final int kind;
    public final Object value;
    public final Object source;

    public Holder(Object value) {
        this(0, value, null);
    }

    public Holder(int kind, Object value, Object source) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }

    @Override
    public void onComplete(TaskResult task) {
        if (kind == 15) {
            ReviewServiceClient client = (ReviewServiceClient) value;
            synchronized (client.lock) {
                client.pendingTasks.remove(source);
            }
        }
    }
}
