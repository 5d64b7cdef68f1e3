/*
 * Stand-in for Android-PickerView 4.x's OptionsPickerView (not served by the registry): only the
 * members this app calls. show() opens an android.app.AlertDialog listing the first-level items
 * (IPickerViewData.getPickerViewText(), else toString()); clicking one opens a second list of
 * its second-level items, and clicking there calls onOptionsSelect(o1, o2, 0, null). A
 * first-level item without second-level items is chosen at once with o2 = 0.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    public void show() {
        if (options1Items == null) return;
        new AlertDialog.Builder(options.context)
                .setTitle(options.textContentTitle)
                .setItems(texts(options1Items), (dialog, o1) -> {
                    if (options.optionsSelectChangeListener != null) {
                        options.optionsSelectChangeListener.onOptionsSelectChanged(o1, 0, 0);
                    }
                    List<T> second = options2Items == null || o1 >= options2Items.size() ? null : options2Items.get(o1);
                    if (second == null || second.isEmpty()) {
                        options.optionsSelectListener.onOptionsSelect(o1, 0, 0, null);
                        return;
                    }
                    new AlertDialog.Builder(options.context)
                            .setTitle(texts(options1Items)[o1])
                            .setItems(texts(second), (d, o2) -> options.optionsSelectListener.onOptionsSelect(o1, o2, 0, null))
                            .setNegativeButton(options.textContentCancel, null)
                            .show();
                })
                .setNegativeButton(options.textContentCancel, null)
                .show();
    }

    private static CharSequence[] texts(List<?> items) {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }
}
