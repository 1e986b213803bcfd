/*
 * Builds dependency-injection definitions that make the application context available to the
 * container. AppModule is a one-argument Kotlin lambda applied to a Module. Variant 0 registers a
 * singleton Application that can also be looked up as Context, and any other variant registers a
 * singleton Context only. Both use a ContextProvider with the matching variant as the factory that
 * returns the stored context.
 */
package app.di;

import android.app.Application;
import android.content.Context;


import kotlin.Unit;

import com.bramerel.enhancer.colorize.upscale.utils.AppConfig;

import definition.DefinitionFactory;

import kotlin.jvm.functions.Function1;

import instance.SingleInstanceFactory;

import java.util.ArrayList;
import java.util.Collection;

import keys.DefinitionKeys;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import modules.Module;

import qualifier.Qualifier;
import qualifier.StringQualifier;

import kotlin.reflect.KClass;

import registry.ScopeRegistry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class AppModule extends Lambda implements Function1 {
    /** The app's own definitions besides the view models (none yet). */
    public static final Module module = new Module(false);

    public final int variant;
    /**
     * Holds the AppConfig passed in, stored as a Context for the provider to return.
     */
    public final Context context;

    public AppModule(AppConfig config, int variant) {
        super(1);
        this.variant = variant;
        this.context = config;
    }

    public final void define(Module koinOptions) {
        StringQualifier rootQualifier = ScopeRegistry.rootScopeQualifier;
        switch (this.variant) {
            case 0:
                // The name checked is the lambda receiver, matching how the module DSL invokes
                // this.
                Intrinsics.checkNotNullParameter(koinOptions, "$this$module");
                ContextProvider contextProvider = new ContextProvider(this.context, 0);
                // Uses the root scope qualifier, so the definition lives in the root scope.
                DefinitionFactory definitionFactory = new DefinitionFactory(rootQualifier, Reflection.getOrCreateKotlinClass(Application.class), contextProvider, 1);
                SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory(definitionFactory);
                koinOptions.indexPrimaryType(singleInstanceFactory);
                // Modules created with createdAtStart also queue the factory for eager
                // instantiation.
                if (koinOptions.createdAtStart) {
                    koinOptions.eagerInstances.add(singleInstanceFactory);
                }
                KClass[] types = {Reflection.getOrCreateKotlinClass(Context.class), Reflection.getOrCreateKotlinClass(Application.class)};
                Collection collection = (Collection) definitionFactory.secondaryTypes;
                Intrinsics.checkNotNullParameter(collection, "<this>");
                // Secondary types are replaced with a fresh list of the old entries plus Context
                // and Application, rather than mutating the existing collection.
                ArrayList arrayList = new ArrayList(collection.size() + 2);
                arrayList.addAll(collection);
                arrayList.addAll((Collection) ArraysKt.asList(types));
                definitionFactory.secondaryTypes = arrayList;
                // Maps both types to the same factory, so resolving either Context or Application
                // returns the one Application singleton.
                for (int i = 0; i < 2; i++) {
                    KClass type = types[i];
                    Qualifier scopeQualifier = definitionFactory.scopeQualifier;
                    String str = DefinitionKeys.indexKey(type, definitionFactory.qualifier, scopeQualifier);
                    Intrinsics.checkNotNullParameter(str, "mapping");
                    koinOptions.mappings.put(str, singleInstanceFactory);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(koinOptions, "$this$module");
                // This variant binds only Context, with no secondary types and no extra mappings.
                ContextProvider contextProvider2 = new ContextProvider(this.context, 1);
                DefinitionFactory definitionFactory2 = new DefinitionFactory(rootQualifier, Reflection.getOrCreateKotlinClass(Context.class), contextProvider2, 1);
                SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory(definitionFactory2);
                koinOptions.indexPrimaryType(singleInstanceFactory2);
                if (koinOptions.createdAtStart) {
                    koinOptions.eagerInstances.add(singleInstanceFactory2);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both variants call define and return Unit; define itself branches on variant.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                define((Module) obj);
                return unit;
            default:
                define((Module) obj);
                return unit;
        }
    }
}
