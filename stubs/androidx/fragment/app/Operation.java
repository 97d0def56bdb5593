// Stand-in for AndroidX's fragment operation: its effects stay until each is completed.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class Operation {
    public Fragment fragment;
    public final List<Effect> effects = new ArrayList<>();

    public void completeEffect(Effect effect) {
        effects.remove(effect);
    }
}
