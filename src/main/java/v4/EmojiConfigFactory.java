/*
 * A static factory whose create returns null for any context.
 */
package v4;

import android.content.Context;

import fontrequest.FontRequestConfig;

public final class EmojiConfigFactory {
    public static FontRequestConfig create(Context context) {
        return null;
    }
}
