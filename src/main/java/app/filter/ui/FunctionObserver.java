/*
 * Observer that forwards each changed value to a wrapped Kotlin Function1 and compares and hashes
 * by that function, so two wrappers around the same function are equal. The kind is stored, but
 * every branch of the constructor, equals, hashCode and onChanged behaves the same.
 */
package app.filter.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {

    public final int kind;
    public final Function1 function;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        if(kind==1){
            this.function = function;}else if(kind!=2){ this.function=function;} else{ this.function=function;
        }

    }

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0:
                if (!(other instanceof Observer && other instanceof FunctionAdapter)){ return false;}
                // Another object is equal only if it is both an Observer and a FunctionAdapter
                // whose delegate equals this function; Intrinsics.areEqual also treats two nulls
                // as equal.
                return Intrinsics.areEqual(function, ((FunctionAdapter)other).getFunctionDelegate());
            case 1:
                if(!(other instanceof Observer && other instanceof FunctionAdapter)) return false;
                return Intrinsics.areEqual(function, ((FunctionAdapter)other).getFunctionDelegate());
            default:
                if(!(other instanceof Observer && other instanceof FunctionAdapter)) return false;
                return Intrinsics.areEqual(function, ((FunctionAdapter)other).getFunctionDelegate());
        }
    }

    @Override
    public final Function getFunctionDelegate() {
       return function;}

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
            case 1:
            default:
                // Hashing the wrapped function keeps hashCode consistent with equals.
                return function.hashCode();

        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:{
                // The function's return value is discarded.
                function.invoke(value);
                break;
            }
            case 1:
            default:{
                function.invoke(value);
                break;
            }

        }
    }
}
