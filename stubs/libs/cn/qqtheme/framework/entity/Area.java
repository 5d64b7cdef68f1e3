/*
 * Stand-in for AndroidPicker's Area (cn.qqtheme.framework, not served by the registry): the id and
 * name Gson reads from city.json ("areaId", "areaName").
 */
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public Object getId() {
        return areaId;
    }

    public String getName() {
        return areaName;
    }
}
