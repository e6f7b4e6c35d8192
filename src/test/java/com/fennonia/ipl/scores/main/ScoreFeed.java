package com.fennonia.ipl.scores.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.concurrent.Callable;

import scorefeed.ScoreFeedServer;

/**
 * Test rule: serves stubs/server/matches.json on a free local port and points the JVM's HTTP
 * proxy at it, so the app's feed URLs reach it unchanged.
 */
public class ScoreFeed extends ExternalResource {

    public ScoreFeedServer server;

    @Override
    protected void before() throws Throwable {
        server = ScoreFeedServer.start(new File("stubs/server/matches.json"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("http.nonProxyHosts", "");
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper (Volley delivers there) until the condition holds, 10 s at most. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
