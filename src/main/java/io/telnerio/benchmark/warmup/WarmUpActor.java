/*
 * Actor whose stop counts down a shared latch. On TerminateYourself it stops itself. On
 * CreateChild it creates a named child built from the same props factory, so children count down
 * the same latch and one latch can track stops across a tree of actors.
 */
package io.telnerio.benchmark.warmup;

import io.telnerio.benchmark.warmup.messages.Messages;
import io.telnerio.core.Actor;
import io.telnerio.core.ActorRef;
import io.telnerio.core.Props;

import java.util.concurrent.CountDownLatch;

public class WarmUpActor implements Actor {

    private ActorRef me = ctx().self();
    private final CountDownLatch postStopLatch;

    public static Props props(final CountDownLatch latch) {
        return Props.forActor(WarmUpActor.class,
                () -> new WarmUpActor(latch));
    }

    public WarmUpActor(final CountDownLatch postStopLatch) {
        this.postStopLatch = postStopLatch;
    }

    @Override
    public void postStop() {
        postStopLatch.countDown();
    }

    @Override
    public void onReceive(final Object msg) {
        // Any other message type, such as SimpleMessage, matches neither branch and is ignored.
        if (msg instanceof Messages.TerminateYourself) {
            ctx().stop();
        } else if (msg instanceof Messages.CreateChild) {
            String name = ((Messages.CreateChild)msg).child;
            ctx().actorOf(name, props(postStopLatch));
        }
    }

}
