/* Stand-in for Chartboost SDK ClickEvent: tells of a click. */
package com.chartboost.sdk.events;

public final class ClickEvent {
}
