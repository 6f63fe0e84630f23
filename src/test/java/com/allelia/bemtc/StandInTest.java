package com.allelia.bemtc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.allelia.bemtc.util.RestManager;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import standin.ParishServer;

/**
 * Base of the tests: the server stand-in on 127.0.0.1 (port: -Dstandin.port, any free one by
 * default) with its data file, and the app pointed at it.
 */
public abstract class StandInTest {
    static {
        // As on a device, so that Retrofit hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected ParishServer server;

    @Before
    public void startServer() throws Exception {
        server = new ParishServer("stubs/server/data.json", Integer.getInteger("standin.port", 0));
        RestManager.url = server.mainUrl();
        RestManager.lectionaryUrl = server.lectionaryUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
