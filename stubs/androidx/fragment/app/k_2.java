// Stand-in for the name under which the app's build knew AppCompat's AlertDialog.Builder:
// hands on to the real builder, h = setView, a = create.
package androidx.fragment.app;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class k_2 extends AlertDialog.Builder {

    public k_2(Context context) {
        super(context);
    }

    public k_2 h(View view) {
        setView(view);
        return this;
    }

    public AlertDialog a() {
        return create();
    }
}
