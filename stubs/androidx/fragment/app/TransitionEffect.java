// Stand-in for AndroidX's fragment transition info.
package androidx.fragment.app;

public class n_2 {
    public E0_2 a;
    public boolean o;
}
