package xyz.lorbedor.vizziongood;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubserver.StubHttpsServer;

/**
 * The start command's main ('mvn -B -ntp -q test-compile exec:exec'): starts the stand-in servers,
 * then runs the app's launcher screen under Robolectric (the host) through {@link ShowScreen},
 * which prints what it shows. Ends with System.exit: Robolectric leaves its main thread running.
 */
public final class LaunchApp {
    private LaunchApp() {}

    public static void main(String[] args) throws Exception {
        StubHttpsServer.ensureStarted();
        Result result = new JUnitCore().run(ShowScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
