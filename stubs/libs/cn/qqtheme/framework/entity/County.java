/*
 * Stand-in for AndroidPicker's County (cn.qqtheme.framework, not served by the registry).
 */
package cn.qqtheme.framework.entity;

public class County extends Area {
}
