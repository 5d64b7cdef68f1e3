/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.renlerix.workerutils.utils;

public abstract class SelectorCityUtils {
}
