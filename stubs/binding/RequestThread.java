// Stands for androidx.viewbinding.ViewBinding, as the app's bindings implement it.
package binding;

public interface RequestThread extends h2.a_2 {
}
