// Stand-in for Play Core's update requests. With a ServiceConnector it connects and runs the
// request; with an UpdateService it is the request, and the stand-in store answers it: an update
// is available only when UpdateService.storeVersionCode is newer than the installed version.
package play;

import android.content.pm.PackageManager;

import core.UpdateService;
import errors.PlayException;
import tasks.TaskSource;
import update.UpdateInfo;

public final class ServiceTask implements Runnable {

    public final Object target;
    public final TaskSource source;
    public final Object arg;
    public final Object request;

    public ServiceTask(Object target, TaskSource source, Object arg, Object request) {
        this.target = target;
        this.source = source;
        this.arg = arg;
        this.request = request;
    }

    @Override
    public void run() {
        if (target instanceof ServiceConnector) {
            ((Runnable) request).run();
            return;
        }
        UpdateService service = (UpdateService) target;
        String packageName = (String) arg;
        try {
            long installed = service.context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
            if (UpdateService.storeVersionCode > installed) {
                source.setResult(new UpdateInfo(2, ServiceConnector.storePage(service.context, packageName)));
            } else {
                source.setResult(new UpdateInfo(1, null));
            }
        } catch (PackageManager.NameNotFoundException e) {
            source.setException(new PlayException(-10, 0));
        }
    }
}
