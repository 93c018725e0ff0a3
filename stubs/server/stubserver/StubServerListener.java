// Stand-in servers' start for the tests: a surefire listener that starts them before any test,
// outside Robolectric's sandboxes.
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class StubServerListener extends RunListener {
  @Override
  public void testRunStarted(Description description) throws Exception {
    StubHttpsServer.ensureStarted();
  }
}
