package com.okhttputils;

/**
 * Request constants of the classes that implement it; none are used so far.
 */
public interface RequestConstant {
}
