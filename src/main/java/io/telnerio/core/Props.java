/*
 * Holds the actor supplier; forActor's Class argument only fixes the type and is not stored.
 */
package io.telnerio.core;

import java.util.function.Supplier;

public class Props {

    final Supplier<? extends Actor> creator;

    private Props(final Supplier<? extends Actor> creator) {
        this.creator = creator;
    }

    public static <T extends Actor> Props forActor(final Class<T> type, final Supplier<T> creator) {
        return new Props(creator);
    }
}
