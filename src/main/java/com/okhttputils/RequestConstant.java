package com.okhttputils;

/**
 * Marks request callers; it holds no constants of its own yet.
 */
public interface RequestConstant {
}
