// Stands for kotlin.jvm.internal.FunctionAdapter: an object that wraps a function.
package lg;

public interface f_2 extends kotlin.jvm.internal.FunctionAdapter {
    @Override
    ag.c_2 getFunctionDelegate();
}
