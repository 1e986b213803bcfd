/*
 * Builds, once at class load, a module with a single factory definition for FilterImageModel in
 * the root scope. The lambda gets its Context from the scope it is called with.
 */
package di;

import android.content.Context;

import com.bramerel.enhancer.colorize.upscale.model.FilterImageModel;

import definition.DefinitionFactory;

import instance.FactoryInstanceFactory;

import kotlin.jvm.internal.Reflection;

import registry.ScopeRegistry;

import scope.ScopeBuilder;
import kotlin.jvm.functions.Function2;
import modules.Module;

/** The view-model definitions: a new FilterImageModel on each request, built with the app Context. */
public final class ViewModelModule {
    public static final Module module = new Module(false);

    static {
        // The parameters argument is ignored; the scope is cast to ScopeBuilder so the Context can
        // be looked up by its Kotlin class.
        Function2 filterImageModel = (scope, parameters) ->
                new FilterImageModel((Context) ((ScopeBuilder) scope).get(Reflection.getOrCreateKotlinClass(Context.class)));
        module.indexPrimaryType(new FactoryInstanceFactory(new DefinitionFactory(ScopeRegistry.rootScopeQualifier,
                Reflection.getOrCreateKotlinClass(FilterImageModel.class), filterImageModel, 2)));
    }

    private ViewModelModule() {
    }
}
