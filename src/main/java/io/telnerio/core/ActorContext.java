/*
 * Wraps one actor with its name, self reference and stop flag, and delivers its messages. Each
 * message is queued on the owner's single dispatcher and run with this context installed, so the
 * actor's ctx() resolves here.
 */
package io.telnerio.core;

import java.util.function.Supplier;

public class ActorContext {

    /**
     * Set only inside within(), so ctx() works during construction and message handling.
     */
    static final ThreadLocal<ActorContext> CURRENT = new ThreadLocal<>();

    private final Telnerio telnerio;
    private final String name;
    private final ActorRef self = new ActorRef(this);
    private Actor actor;
    private boolean stopped;

    ActorContext(final Telnerio telnerio, final String name, final Supplier<? extends Actor> creator) {
        this.telnerio = telnerio;
        this.name = name;
        // The creator runs on the caller's thread with this context current, so an actor
        // constructor calling ctx() sees it.
        within(() -> actor = creator.get());
    }

    public ActorRef self() {
        return self;
    }

    public void stop() {
        stopped = true;
    }

    public ActorRef actorOf(final String name, final Props props) {
        return telnerio.actorOf(props, name);
    }

    void tell(final Object msg) {
        telnerio.dispatcher.execute(() -> within(() -> {
            // Messages that arrive after a stop are silently dropped.
            if (!stopped) {
                actor.onReceive(msg);
                // Unregistering before postStop means lookups already fail when postStop runs.
                if (stopped) {
                    telnerio.registry.remove(name);
                    actor.postStop();
                }
            }
        }));
    }

    private void within(final Runnable body) {
        // Restoring the outer context keeps nesting correct: a child built inside onReceive hands
        // CURRENT back to the parent.
        ActorContext outer = CURRENT.get();
        CURRENT.set(this);
        try {
            body.run();
        } finally {
            CURRENT.set(outer);
        }
    }
}
