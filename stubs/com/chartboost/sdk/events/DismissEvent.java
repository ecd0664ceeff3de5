/* Stand-in for Chartboost SDK DismissEvent: tells of a dismiss. */
package com.chartboost.sdk.events;

public final class DismissEvent {
}
