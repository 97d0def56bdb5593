/*
 * An immutable pair of a web resource error code and its description.
 */
package webkit;

public final class ResourceErrorCompat {
    public final int errorCode;
    public final CharSequence description;

    public ResourceErrorCompat(int errorCode, CharSequence description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
