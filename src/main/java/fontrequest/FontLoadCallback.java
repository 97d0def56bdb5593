/*
 * Callback handed to FontRequestLoader.load, built from a metadata-load callback and a thread
 * pool.
 */
package fontrequest;

import emojicompat.MetadataLoadCallback;

import java.util.concurrent.ThreadPoolExecutor;

public final class FontLoadCallback {
    public FontLoadCallback(MetadataLoadCallback callback, ThreadPoolExecutor executor) {
    }
}
