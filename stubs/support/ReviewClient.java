// Stand-in for Play Core's review manager: carries the main-thread handler of its results.
package support;

import android.os.Handler;
import android.os.Looper;

public class ReviewClient {

    public final Handler handler = new Handler(Looper.getMainLooper());
}
