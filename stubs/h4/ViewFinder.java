// Stands for androidx.viewbinding.ViewBindings, as the native-ad bindings import it.
package h4;

public class ViewFinder extends views.ViewFinder {
}
