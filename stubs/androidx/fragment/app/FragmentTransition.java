// Stand-in for AndroidX's fragment transitions.
package androidx.fragment.app;

public class s0_2 {
    public static x0_2 a;
}
