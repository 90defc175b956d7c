package support;

import android.app.Dialog;
import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final int kind;
    public final Object listener;
    public final Dialog dialog;

    public IndexedClickListener(int kind, Object listener, Dialog dialog) {
        this.kind = kind;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
