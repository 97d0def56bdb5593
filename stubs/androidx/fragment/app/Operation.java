// Stand-in for AndroidX's fragment operation.
package androidx.fragment.app;

public class Operation {
    public Fragment fragment;

    public void completeEffect(Effect effect) {
    }
}
