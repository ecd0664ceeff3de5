/* Stand-in for Chartboost SDK ShowEvent: tells of a show. */
package com.chartboost.sdk.events;

public final class ShowEvent {
}
