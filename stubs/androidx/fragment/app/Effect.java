// Stand-in for AndroidX's fragment effect.
package androidx.fragment.app;

public class e_2 {
    public n_2 c;
}
