package io.telnerio.benchmark.warmup;

import io.telnerio.benchmark.warmup.messages.Messages;
import io.telnerio.core.ActorRef;
import io.telnerio.core.Telnerio;
import io.telnerio.core.Props;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WarmUpScenario {

    private Telnerio telnerio;

    public WarmUpScenario(final Telnerio telnerio) {
        this.telnerio = telnerio;
    }

    public static void main(final String[] args) throws Exception {
        // args[0] is the actor count; a missing or non-numeric argument throws before anything is
        // created.
        new WarmUpScenario(new Telnerio()).warmUp(Integer.parseInt(args[0]));
    }

    public void warmUp(final int actorCount) throws Exception {
        // Sized to actorCount because each top-level actor counts down once in postStop.
        CountDownLatch postStopLatch = new CountDownLatch(actorCount);

        String name = "foo";
        ActorRef[] actors = new ActorRef[actorCount];

        // Let's create some actors
        for (int i = 0; i < actorCount; ++i) {
            Props props = WarmUpActor.props(postStopLatch);
            // Names run foo0, foo1, …; the later lookups rebuild them the same way.
            ActorRef actor = telnerio.actorOf(props, name + i);
            actors[i] = actor;
        }

        // check that the actors are all in the actor registry
        for (int i = 0; i < actorCount; ++i) {
            telnerio.lookup(name + i).orElseThrow(RuntimeException::new);
        }

        // send a simple message to all actors
        for (int i = 0; i < actorCount; ++i) {
            // WarmUpActor ignores SimpleMessage, so this only exercises delivery.
            actors[i].tellAnonymously(new Messages.SimpleMessage("hello"));
        }

        // request all actors to terminate
        for (int i = 0; i < actorCount; ++i) {
            actors[i].tellAnonymously(new Messages.TerminateYourself());
        }

        // Wait for all to terminate.
        postStopLatch.await(100, TimeUnit.MILLISECONDS);

        // check that all actors are removed from the actor registry
        for (int i = 0; i < actorCount; ++i) {
            // Once stopped, an actor's name should be gone from the registry.
            telnerio.lookup(name + i).ifPresent((ref) -> {
                System.err.println("Error");
            });
        }
    }
}
