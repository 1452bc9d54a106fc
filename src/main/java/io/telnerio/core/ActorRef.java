/*
 * Send-only handle; each send queues work instead of running the actor inline.
 */
package io.telnerio.core;

public class ActorRef {

    private final ActorContext context;

    ActorRef(final ActorContext context) {
        this.context = context;
    }

    public void tellAnonymously(final Object msg) {
        context.tell(msg);
    }
}
