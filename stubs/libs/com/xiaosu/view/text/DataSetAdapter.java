/*
 * Stand-in for VerticalRollingTextView's DataSetAdapter (com.xiaosu, not served by the registry):
 * the items the view rolls through and the text of each.
 */
package com.xiaosu.view.text;

import java.util.List;

public abstract class DataSetAdapter<T> {
    private final List<T> data;

    public DataSetAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract CharSequence text(T obj);

    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int index) {
        return data.get(index);
    }

    public final CharSequence getText(int index) {
        return text(getItem(index));
    }
}
