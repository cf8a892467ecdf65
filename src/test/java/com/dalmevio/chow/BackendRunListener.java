package com.dalmevio.chow;

import backend.BackendServer;

import java.io.File;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/** Starts the backend stand-in on the port the JVM's HTTP proxy settings name, once per test run. */
public class BackendRunListener extends RunListener {
    private BackendServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        server = BackendServer.start(Integer.getInteger("http.proxyPort"), new File("stubs/server/data"));
    }

    /** Each test starts from a fresh install, on the server's side too, once the calls the last test left running are done. */
    @Override
    public void testStarted(Description description) throws Exception {
        server.awaitQuiet(500, 5000);
        server.store().forgetDevices();
    }

    @Override
    public void testRunFinished(Result result) {
        server.stop();
    }
}
