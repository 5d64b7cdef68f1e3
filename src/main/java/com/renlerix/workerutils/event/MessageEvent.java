/*
 * Placeholder event type with no fields or behavior.
 */
package com.renlerix.workerutils.event;

public class MessageEvent {
}
