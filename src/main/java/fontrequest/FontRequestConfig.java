/*
 * Wraps one FontRequestLoader in a final field that the constructor sets once.
 */
package fontrequest;

public final class FontRequestConfig {
    public final FontRequestLoader loader;

    public FontRequestConfig(FontRequestLoader loader) {
        this.loader = loader;
    }
}
