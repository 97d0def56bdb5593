/*
 * A callback that receives an integer error code through onErrorCode.
 */
package errors;

public interface ErrorCallback {
    void onErrorCode(int code);
}
