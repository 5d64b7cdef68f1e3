/*
 * Stand-in for Android-PickerView's wheel item interface (not served by the registry): the text
 * a picker shows for an item.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
