// Stand-in for AndroidX's fragment operation.
package androidx.fragment.app;

public class E0_2 {
    public Fragment c;

    public void c(e_2 effect) {
    }
}
