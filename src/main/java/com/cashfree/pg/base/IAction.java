/*
 * Generic single-method callback: onAction receives one value of type T.
 */
package com.cashfree.pg.base;

public interface IAction<T> {
    void onAction(T t);
}
