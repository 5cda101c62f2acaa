package com.sj56.hfw;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import stubs.server.Backend;

/** Test rule: a backend stand-in with fresh state for each test, with the app's API hosts pointed at it. */
public final class BackendRule extends ExternalResource {
    /**
     * One server for every test of this JVM, each test with fresh state: the app reads some hosts
     * once (the OSS endpoints in OssConstants), and Robolectric keeps the app's static state from
     * test to test.
     */
    private static Backend server;

    /** The stand-in with fresh state from the seed, on this JVM's one server. */
    public static Backend start() throws IOException {
        // The first call takes any free port (0); later calls reset the same server, so its URL
        // stays the same for the whole JVM.
        server = server == null ? Backend.start(0) : server.restart();
        return server;
    }

    @Override
    protected void before() throws Exception {
        // The property is set before each test so the app's network layer sees it, and it is
        // cleared afterwards.
        System.setProperty("hfw.api.base", start().url());
    }

    @Override
    protected void after() {
        System.clearProperty("hfw.api.base");
    }

    /**
     * This is valid only after start has run.
     */
    public String url() {
        return server.url();
    }
}
