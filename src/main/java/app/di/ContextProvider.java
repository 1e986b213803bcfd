/*
 * Supplies the instance for a singleton definition: given the scope and the parameters, it returns
 * the stored context. Variant 0 casts the context to Application, which fails with
 * ClassCastException if the context is not an Application. Any other variant returns it as a plain
 * Context.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import parameters.InstanceContext;

import kotlin.jvm.internal.Intrinsics;

import scope.ScopeBuilder;

public final class ContextProvider extends Lambda implements Function2 {
    public final int variant;
    public final Context context;

    public ContextProvider(Context context, int variant) {
        super(2);
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context context = this.context;
        switch (this.variant) {
            case 0:
                ScopeBuilder scopeBuilder = (ScopeBuilder) obj;
                InstanceContext instanceContext = (InstanceContext) obj2;
                // Both arguments must be non-null even though neither is used to build the result.
                Intrinsics.checkNotNullParameter(scopeBuilder, "$this$single");
                Intrinsics.checkNotNullParameter(instanceContext, "it");
                return (Application) context;
            default:
                ScopeBuilder scopeBuilder2 = (ScopeBuilder) obj;
                InstanceContext instanceContext2 = (InstanceContext) obj2;
                Intrinsics.checkNotNullParameter(scopeBuilder2, "$this$single");
                Intrinsics.checkNotNullParameter(instanceContext2, "it");
                return context;
        }
    }
}
