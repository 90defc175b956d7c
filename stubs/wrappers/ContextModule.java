// Stand-in for Play Core's module that hands the application context to the update component.
package wrappers;

import android.content.Context;

public final class ContextModule {

    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
