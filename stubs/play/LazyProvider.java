// Stand-in for Play Core's lazy provider of the app update manager: makes one, then gives the same.
package play;

import core.UpdateManager;
import core.UpdateService;
import wrappers.ContextModule;

public final class LazyProvider {

    private final ContextModule module;
    private UpdateManager instance;

    public LazyProvider(ContextModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (instance == null) {
            instance = new UpdateManager(module.context, new UpdateService(module.context));
        }
        return instance;
    }
}
