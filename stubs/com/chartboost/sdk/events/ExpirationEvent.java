/* Stand-in for Chartboost SDK ExpirationEvent: tells of a expiration. */
package com.chartboost.sdk.events;

public final class ExpirationEvent {
}
