/*
 * A work category parsed from JSON and shown in a picker; getPickerViewText passes typeName to the
 * picker, so a missing name reaches it as null. Setters let categories also be built locally, and
 * createTime can be set but is never read back here.
 */
package com.renlerix.workerutils.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 工种；parentId 为 0 的是一级工种。选择器显示 typeName。
 */
public class WorkType implements IPickerViewData {
    private int id;
    private int parentId;
    private String typeName;
    private String createTime;

    @Override
    public String getPickerViewText() {
        return typeName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
