// Stand-in for AndroidX's fragment transitions.
package androidx.fragment.app;

public class FragmentTransition {
    public static FragmentTransitionImpl impl;
}
