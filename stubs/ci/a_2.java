// Stands for the DI container's (Koin) Android view-model resolution: a ViewModelProvider on the
// owner's store whose factory asks the scope for the definition.
package ci;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class a_2 {
    private a_2() {
    }

    public static ViewModel a(KClass type, ViewModelStore store, CreationExtras extras, qualifier.Qualifier qualifier,
            qi.b_2 scope, Object parameters) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The qualifier and parameters are ignored here, unlike Koin, which passes both to
                // the scope when it resolves the definition.
                return (T) scope.get(type);
            }
        };
        return new ViewModelProvider(store, factory, extras).get((Class<ViewModel>) JvmClassMappingKt.getJavaClass(type));
    }
}
