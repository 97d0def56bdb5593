/*
 * Holds a final lock object and a settable executor; load takes a FontLoadCallback.
 */
package fontrequest;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontRequestLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public void load(FontLoadCallback callback) {
    }
}
