/*
 * Message types sent to the warm-up actors: a field-less stop signal, a request carrying a child's
 * name, and a message carrying one string.
 */
package io.telnerio.benchmark.warmup.messages;

public class Messages {

    public static class TerminateYourself {

    }

    public static class CreateChild {
        public final String child;

        public CreateChild(final String child) {
            this.child = child;
        }
    }

    public static class SimpleMessage {
        public final String msg;
        public SimpleMessage(final String msg) {
            this.msg = msg;
        }
    }

}
