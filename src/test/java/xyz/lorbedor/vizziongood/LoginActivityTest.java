/*
 * Robolectric tests of LoginActivity. A good login saves credentials and opens HomeActivity, and
 * an empty field is rejected without any request. A refused login and an unreachable panel both
 * show a message and give the form back, and a saved login skips the form. typeLogin builds the
 * activity, fills both fields and presses login, then returns at once, so tests that expect a
 * network reply wait for it. panelBack clears stub.down.
 */
package xyz.lorbedor.vizziongood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.home.callbacks.CredentialStore;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @After
    public void panelBack() {
        System.clearProperty("stub.down");
    }

    private static LoginActivity typeLogin(String user, String password) {
        // No visible() here: these tests only read field state and the message text.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.views.usernameInput.setText(user);
        activity.views.passwordInput.setText(password);
        activity.views.loginButton.performClick();
        return activity;
    }

    private static TextView message(LoginActivity activity) {
        return activity.views.messageText;
    }

    @Test
    public void goodLoginSavesCredentialsAndOpensHome() {
        LoginActivity activity = typeLogin(Screens.USER, Screens.PASSWORD);
        // A successful login ends by finishing the activity, so the wait polls isFinishing.
        Screens.waitUntil(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Screens.USER, new CredentialStore(activity, 1).getSavedCredentials().username());
    }

    @Test
    public void emptyFieldAsksToFillInAndSendsNothing() {
        LoginActivity activity = typeLogin(Screens.USER, "");
        assertEquals(View.VISIBLE, message(activity).getVisibility());
        assertEquals(activity.getString(2131755148), message(activity).getText().toString());
        // A task count of 0 shows that no login request reached the executor, and the button stays
        // enabled.
        assertEquals(0, ((ThreadPoolExecutor) activity.taskRunner.executor).getTaskCount());
        assertTrue(activity.views.loginButton.isEnabled());
    }

    @Test
    public void refusedLoginShowsErrorAndEnablesForm() {
        LoginActivity activity = typeLogin(Screens.USER, "wrong");
        // Checked right after the click, before the reply arrives: the button is disabled while
        // the request runs.
        assertFalse(activity.views.loginButton.isEnabled());
        Screens.waitUntil(() -> message(activity).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.login_invalid), message(activity).getText().toString());
        // After the refusal the fields are enabled again, and the activity keeps running.
        assertTrue(activity.views.usernameInput.isEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachablePanelShowsMessageAndEnablesForm() {
        System.setProperty("stub.down", "panel.example");
        LoginActivity activity = typeLogin(Screens.USER, Screens.PASSWORD);
        Screens.waitUntil(() -> message(activity).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.login_unreachable), message(activity).getText().toString());
        assertTrue(activity.views.loginButton.isEnabled());
    }

    @Test
    public void savedLoginGoesStraightToHome() {
        // With credentials already saved, setup() alone finishes LoginActivity and starts
        // HomeActivity, without showing the form.
        Screens.saveLogin();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeStartsFromSavedLogin() {
        Screens.saveLogin();
        // HomeActivity started straight from a saved login opens on the overview with the home tab
        // selected.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        assertFalse(home.isFinishing());
        assertEquals(View.VISIBLE, home.binding.overviewLayout.getVisibility());
        assertTrue(home.binding.homeTabButton.isSelected());
    }
}
