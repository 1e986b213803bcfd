/*
 * Zero-argument lambda that obtains a FilterImageModel for an activity by passing its
 * ViewModelStore, its default creation extras and the scope from ra.b_2.h to ci.a_2.a. The kind is
 * stored, but every switch branch makes the same call with the same arguments, differing only in
 * the order the getters run.
 */
package app.filter.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bramerel.enhancer.colorize.upscale.model.FilterImageModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FilterViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final ComponentActivity storeOwner;

    public FilterViewModelProvider(ComponentActivity storeOwner, int kind) {
        // Arity 0 matches the argument-free invoke.
        super(0);
        this.kind = kind;
        this.storeOwner = storeOwner;
    }

    public final ViewModel invokeViewModel() {
        int kind = this.kind;
        ComponentActivity storeOwner = this.storeOwner;
        switch (kind) {
            case 0:{
                // Store and extras are read from the activity on each invoke; androidx throws
                // IllegalStateException if the ViewModelStore is requested before the activity is
                // attached to its Application.
                ViewModelStore vms = storeOwner.getViewModelStore();
                CreationExtras extras = storeOwner.getDefaultViewModelCreationExtras();
                qi.b_2 scope = ra.b_2.h(storeOwner);

                KClass clazz = Reflection.getOrCreateKotlinClass(FilterImageModel.class);
                ViewModelStore ownerStore = vms;
                return ci.a_2.a(clazz, ownerStore, extras, null, scope, null);
            }
            case 1:{
                ViewModelStore ownerStore = storeOwner.getViewModelStore();
                CreationExtras extras = storeOwner.getDefaultViewModelCreationExtras();
                KClass clazz = Reflection.getOrCreateKotlinClass(FilterImageModel.class);
                qi.b_2 scope = ra.b_2.h(storeOwner);
                return ci.a_2.a(clazz, ownerStore, extras, null, scope, null);
            }
            default:{
                ViewModelStore ownerStore = storeOwner.getViewModelStore();
                CreationExtras extras = storeOwner.getDefaultViewModelCreationExtras();
                KClass clazz = Reflection.getOrCreateKotlinClass(FilterImageModel.class);
                qi.b_2 scope = ra.b_2.h(storeOwner);
                return ci.a_2.a(clazz, ownerStore, extras, null, scope, null);
            }
        }
    }

    /**
     * Returns the ViewModel typed as Object, as Function0 requires.
     */
    @Override public final Object invoke() {
        return invokeViewModel();
    }
}
