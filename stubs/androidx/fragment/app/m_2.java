// Stands for AndroidX fragment's special-effects info: a() marks the effect done.
package androidx.fragment.app;

public class m_2 {
    public boolean done;

    public void a() {
        done = true;
    }
}
