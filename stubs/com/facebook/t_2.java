// Stands for the Facebook SDK's LockOnGetVariable source: a Callable.
package com.facebook;

import java.util.concurrent.Callable;

public interface t_2 extends Callable {
}
