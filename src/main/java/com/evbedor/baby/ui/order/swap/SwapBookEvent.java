/*
 * An empty marker posted on EventBus after every swap attempt, whether it succeeded or failed.
 */
package com.evbedor.baby.ui.order.swap;

public class SwapBookEvent {
}
