// Stand-in for Play Core's app update component: holds the provider of the update manager.
package support;

import play.LazyProvider;
import wrappers.ContextModule;

public final class ComponentHolder {

    public final Object provider;

    public ComponentHolder(ContextModule module) {
        provider = new LazyProvider(module);
    }
}
