/*
 * Callback contract for actors; ctx() reads the context the dispatcher installed for this thread.
 */
package io.telnerio.core;

public interface Actor {

    void onReceive(Object msg);

    void postStop();

    default ActorContext ctx() {
        return ActorContext.CURRENT.get();
    }
}
