/*
 * Tests that warm-up and actor stops leave no names registered, and that a stopped actor ignores
 * later messages.
 */
package io.telnerio.benchmark.warmup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import io.telnerio.benchmark.warmup.messages.Messages;
import io.telnerio.core.ActorRef;
import io.telnerio.core.Telnerio;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;

public class WarmUpTest {

    @Test
    public void warmUpLeavesNoActorRegistered() throws Exception {
        Telnerio telnerio = new Telnerio();
        new WarmUpScenario(telnerio).warmUp(10);
        for (int i = 0; i < 10; ++i) {
            assertFalse(telnerio.lookup("foo" + i).isPresent());
        }
    }

    @Test(timeout = 10000)
    public void createChildStartsChildrenThatStopOnRequest() throws Exception {
        Telnerio telnerio = new Telnerio();
        // Three countdowns expected, from the parent, a and b; c is never created.
        CountDownLatch postStopLatch = new CountDownLatch(3);
        ActorRef parent = telnerio.actorOf(WarmUpActor.props(postStopLatch), "parent");
        parent.tellAnonymously(new Messages.CreateChild("a"));
        parent.tellAnonymously(new Messages.CreateChild("b"));
        parent.tellAnonymously(new Messages.TerminateYourself());
        // Queued after TerminateYourself, so the parent's stopped flag drops it and no child c
        // appears.
        parent.tellAnonymously(new Messages.CreateChild("c"));
        // The first countdown is expected from the parent's stop, which the single dispatcher runs
        // after both CreateChild messages, so a and b are registered by then.
        while (postStopLatch.getCount() > 2) {
            Thread.onSpinWait();
        }
        ActorRef a = telnerio.lookup("a").get();
        ActorRef b = telnerio.lookup("b").get();
        assertNotSame(a, b);
        a.tellAnonymously(new Messages.TerminateYourself());
        b.tellAnonymously(new Messages.TerminateYourself());
        // Returns once a and b have also stopped; then every name, including the never-created c,
        // must be absent.
        postStopLatch.await();
        for (String name : new String[] {"parent", "a", "b", "c"}) {
            assertFalse(telnerio.lookup(name).isPresent());
        }
    }
}
