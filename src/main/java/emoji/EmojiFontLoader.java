/*
 * Keeps the Context given at construction in a public final field.
 */
package emoji;

import android.content.Context;

public final class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context;
    }
}
