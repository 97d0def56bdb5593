// Stand-in for AndroidX's fragment effect.
package androidx.fragment.app;

public class Effect {
    public TransitionEffect info;
}
