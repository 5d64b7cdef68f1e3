/*
 * Stand-in for Android-PickerView 4.x's OnOptionsSelectChangeListener (not served by the registry).
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
