package com.dalmevio.chow.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.common.BaseAsynObject;
import com.dalmevio.chow.ui.control.BaseControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The async framework's rules, through BaseAsynObject as the app's own objects use it. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    public static class ProbeControl extends BaseControl {
        final AtomicInteger running = new AtomicInteger();
        final List<Integer> overlaps = Collections.synchronizedList(new ArrayList<Integer>());

        public ProbeControl(MessageProxy proxy) {
            super(proxy);
        }

        @AsyncMethod
        public void load(String value) {
            modelMap.put(1, value + "@" + Thread.currentThread().getName());
            sendNoticeMessage("loaded");
            sendNoticeMessage("nobodyListens");
        }

        @AsyncMethod
        public void fail() {
            sendErrorMessage("无法连接网络");
        }

        @AsyncMethod(methodType = AsyncMethod.ArgType.atom)
        public void atomWork() throws InterruptedException {
            work();
        }

        @AsyncMethod
        public void callInline(ProbeControl other) throws InterruptedException {
            other.atomWork();
        }

        private void work() throws InterruptedException {
            overlaps.add(running.incrementAndGet());
            Thread.sleep(300);
            running.decrementAndGet();
            sendNoticeMessage("worked");
        }
    }

    public static class Probe extends BaseAsynObject<ProbeControl> {
        final List<String> calls = new ArrayList<String>();

        public void loaded() {
            calls.add("loaded:" + modelMap.get(new ModelMap.GInteger(1)));
        }

        public void worked() {
            calls.add("worked");
        }

        ProbeControl probeControl() {
            return control;
        }
    }

    private Probe probe;

    @Before
    public void setUp() {
        AppDriver.appInFront();
        probe = new Probe();
        probe.onCreate(RuntimeEnvironment.getApplication());
    }

    @Test
    public void callbackIsCalledByNameOnTheMainThreadAfterWorkOffIt() throws Exception {
        probe.probeControl().load("x");
        AppDriver.await("the callback", () -> !probe.calls.isEmpty(), 5000);
        String call = probe.calls.get(0);
        assertTrue(call, call.startsWith("loaded:x@"));
        assertNotEquals("loaded:x@" + Thread.currentThread().getName(), call);
        // The second notice names a method the target lacks: it is ignored.
        AppDriver.idle(300);
        assertEquals(1, probe.calls.size());
    }

    @Test
    public void errorMessageIsShown() throws Exception {
        probe.probeControl().fail();
        AppDriver.await("the toast", () -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertEquals("无法连接网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void runsOfOneControlTakeTurnsEachCallbackSeeingItsOwnData() throws Exception {
        probe.probeControl().load("a");
        probe.probeControl().load("b");
        AppDriver.await("both callbacks", () -> probe.calls.size() == 2, 5000);
        assertTrue(probe.calls.toString(), probe.calls.get(0).startsWith("loaded:a@") && probe.calls.get(1).startsWith("loaded:b@"));
    }

    @Test
    public void atomMethodRunsOneAtATime() throws Exception {
        Probe other = new Probe();
        other.onCreate(RuntimeEnvironment.getApplication());
        // A worker of another control calls this control's atom method inline while its own run goes on.
        probe.probeControl().atomWork();
        other.probeControl().callInline(probe.probeControl());
        AppDriver.await("both atom runs", () -> probe.calls.size() + other.calls.size() == 2, 5000);
        assertEquals(Collections.nCopies(2, 1), probe.probeControl().overlaps);
    }

    @Test
    public void modelMapKeys() {
        ModelMap map = new ModelMap();
        map.put(1, "first");
        map.put(new ModelMap.GString("3"), "text");
        assertEquals("first", map.get(new ModelMap.GInteger(1)));
        assertEquals("text", map.get("3"));
        assertNull(map.get(3));
        map.put(new ModelMap.GInteger(3), 42);
        assertEquals(Integer.valueOf(42), map.get(3));
    }
}
