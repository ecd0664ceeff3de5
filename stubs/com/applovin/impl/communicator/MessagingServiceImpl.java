/* Stand-in for AppLovin SDK class MessagingServiceImpl: d delivers a message to its subscriber. */
package com.applovin.impl.communicator;

public final class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
        message.subscriber.accept(message);
    }
}
