/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.renlerix.workerutils.bean;

public class ImageBean {
}
