// Stands for androidx.viewbinding.ViewBinding, as the native-ad bindings implement it.
package h2;

public interface RequestThread extends a_2 {
}
