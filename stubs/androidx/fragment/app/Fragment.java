// Stand-in for AndroidX's Fragment.
package androidx.fragment.app;

import android.app.SharedElementCallback;

public class Fragment {
    /**
     * Always null here, unlike AndroidX, which returns any callback set through
     * setEnterSharedElementCallback.
     */
    public SharedElementCallback getEnterTransitionCallback() {
        return null;
    }
}
