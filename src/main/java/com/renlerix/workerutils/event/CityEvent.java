package com.renlerix.workerutils.event;

/**
 * 所选城市变化后发出，城市 id 存在 SPUtils 的 "selectCityId"。
 */
public class CityEvent {
}
