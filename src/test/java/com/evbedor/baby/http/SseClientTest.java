/*
 * Checks SseClient on a canned event stream that StandInServer serves. The listener collects each
 * event's data, fails on any error and flags completion. Meanwhile the test alternately sleeps and
 * advances the main looper, stopping once the stream completes or after the bound.
 */
package com.evbedor.baby.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evbedor.baby.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SseClientTest {

    /** A streamed AI answer: every line reaches the main thread in order, then the stream completes. */
    @Test
    public void deliversEveryLineInOrderThenCompletes() throws Exception {
        String base = StandInServer.start();
        List<String> lines = new ArrayList<>();
        // A one-element array so the anonymous listener can set it from its callback.
        boolean[] completed = {false};
        new SseClient().connect(base + "/sse/grammar_correct.txt", new SseClient.OnEvent() {
            @Override
            public void onEvent(String eventData) {
                lines.add(eventData);
            }

            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onCompleted() {
                completed[0] = true;
            }
        });
        // 250 rounds of a 40 ms sleep give the 10 s bound; each round also moves the main looper's
        // clock 100 ms so posted events run.
        for (int i = 0; i < 250 && !completed[0]; i++) {   // 10 s at most, for a loaded machine
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(completed[0]);
        // The served file yields exactly two events, each checked by a fragment of its text.
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).contains("\"I would like \""));
        assertTrue(lines.get(1).contains("\"a latte, please.\""));
    }
}
