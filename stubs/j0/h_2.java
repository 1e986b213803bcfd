// Stands for androidx.core.content.ContextCompat (getColor and the other static helpers).
package j0;

public class h_2 extends androidx.core.content.ContextCompat {
}
