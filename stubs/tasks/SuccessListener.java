// Stand-in for Play Core's OnSuccessListener: called only when the task succeeds.
package tasks;

public interface SuccessListener {

    void onSuccess(Object result);
}
