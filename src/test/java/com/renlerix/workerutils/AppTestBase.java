package com.renlerix.workerutils;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in once per JVM, outside Robolectric's class loader, and waits for
 * calls that answer on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static int mobiles = (int) (System.nanoTime() % 100000);

    /** Starts the stand-in (once) on the port of the app's base_url setting. */
    @Before
    public void startBackend() throws Exception {
        Uri base = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        backend("start", new Class[]{int.class}, base.getPort());
    }

    /** Calls a static method of backend.Server as loaded by the system class loader. */
    protected static Object backend(String method, Class<?>[] types, Object... args) throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.Server");
        return server.getMethod(method, types).invoke(null, args);
    }

    /** The SMS code the stand-in last wrote to its log for this mobile. */
    protected static String smsCode(String mobile) throws Exception {
        return (String) backend("lastCode", new Class[]{String.class}, mobile);
    }

    /** A mobile number no other test uses. */
    protected static String newMobile() {
        return String.format("139%08d", (mobiles++ * 7919 + 13) % 100000000);
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.shadowMainLooper().idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        ShadowLooper.shadowMainLooper().idle();
    }
}
