/* Stand-in for Chartboost SDK RewardEvent: tells of a reward. */
package com.chartboost.sdk.events;

public final class RewardEvent {
}
