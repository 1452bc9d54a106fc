/*
 * Creates named actors, keeps them in a concurrent name registry for lookup, and runs every
 * actor's messages on one shared thread.
 */
package io.telnerio.core;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Telnerio {

    final Map<String, ActorRef> registry = new ConcurrentHashMap<>();
    /**
     * One thread runs all actors' messages one at a time in submission order; daemon, so it never
     * keeps the JVM alive.
     */
    final Executor dispatcher = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    public ActorRef actorOf(final Props props, final String name) {
        ActorRef ref = new ActorContext(this, name, props.creator).self();
        // Registration follows construction; a reused name replaces the older entry.
        registry.put(name, ref);
        return ref;
    }

    public Optional<ActorRef> lookup(final String name) {
        return Optional.ofNullable(registry.get(name));
    }
}
