package xyz.lorbedor.vizziongood;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import app.home.callbacks.CredentialStore;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import xyz.lorbedor.vizziongood.model.Credentials;

/** Test helpers: the account of the stub panel, and waiting for the app's background work. */
final class Screens {
    static final String USER = "demo";
    static final String PASSWORD = "demo123";

    private Screens() {}

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Saves the stub panel's account as the app's login. */
    static void saveLogin() {
        new CredentialStore(context(), 1).save(new Credentials(USER, PASSWORD));
    }

    /** Stamps the saved performance config as fresh, so Home keeps its defaults (page size 48). */
    static void freshConfig() {
        context().getSharedPreferences("vizzion_good_remote_config", Context.MODE_PRIVATE).edit()
                .putLong("updated_at", System.currentTimeMillis()).commit();
    }

    /** The app's favourites and playback store. */
    static app.media.store.MediaRepository library() {
        return new app.media.store.MediaRepository(org.robolectric.Robolectric.buildActivity(DetailsActivity.class).get());
    }

    /** Lets the app's background work and the main looper run for half a second. */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most 10 s. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
