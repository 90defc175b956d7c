/*
 * Dexter multiple-permission listener whose two callbacks are both empty: the permission report is
 * discarded, and the token that comes with a rationale request is neither continued nor cancelled.
 */
package app.quiz;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class EmptyPermissionListener implements MultiplePermissionsListener {

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List permissionRequests,
                                                   PermissionToken permissionToken) {
    }
}
