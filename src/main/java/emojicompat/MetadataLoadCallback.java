/*
 * A callback told that a metadata load failed, with the throwable that caused it.
 */
package emojicompat;

public interface MetadataLoadCallback {
    void onFailed(Throwable throwable);
}
