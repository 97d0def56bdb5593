// Stand-in for AndroidX's fragment transition effect.
package androidx.fragment.app;

public class TransitionEffect {
    public Operation operation;
    public boolean isPop;
}
