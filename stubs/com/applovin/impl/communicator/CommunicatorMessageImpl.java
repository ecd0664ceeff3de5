/* Stand-in for AppLovin SDK class CommunicatorMessageImpl: a message on a topic with the subscriber it goes to. */
package com.applovin.impl.communicator;

import java.util.function.Consumer;

public final class CommunicatorMessageImpl {
    public final String topic;
    public final Object data;
    final Consumer<CommunicatorMessageImpl> subscriber;

    public CommunicatorMessageImpl(String topic, Object data, Consumer<CommunicatorMessageImpl> subscriber) {
        this.topic = topic;
        this.data = data;
        this.subscriber = subscriber;
    }
}
