package app.home.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.catalog.EntryCallback;

import xyz.lorbedor.vizziongood.HomeActivity;
import xyz.lorbedor.vizziongood.LoginActivity;
import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.Credentials;

/**
 * Two roles, picked by the constructor: mode 1 is the saved-login store, mode 0 the callback of
 * one login attempt (CatalogStore's Boolean answer, or onFailure when the panel is unreachable).
 */
public final class CredentialStore implements EntryCallback {
    /** Kept so the static delete can reach the preference files. */
    private static Context appContext;

    public final int mode;
    /** The SharedPreferences of the store role; null in the callback role. */
    public final Object prefs;
    public final LoginActivity activity;
    public final Credentials credentials;

    public CredentialStore(Context context, int mode) {
        this.mode = mode;
        appContext = context.getApplicationContext();
        this.prefs = appContext.getSharedPreferences("vizzion_good_credentials_aes", Context.MODE_PRIVATE);
        this.activity = null;
        this.credentials = null;
    }

    public CredentialStore(LoginActivity activity, int mode, Credentials credentials) {
        this.mode = mode;
        appContext = activity.getApplicationContext();
        this.prefs = null;
        this.activity = activity;
        this.credentials = credentials;
    }

    /**
     * The saved login, or null unless both values are present.
     */
    public Credentials getSavedCredentials() {
        SharedPreferences preferences = (SharedPreferences) prefs;
        Credentials saved = new Credentials(preferences.getString("username", ""), preferences.getString("password", ""));
        return saved.isComplete() ? saved : null;
    }

    public Credentials load() {
        return getSavedCredentials();
    }

    public void save(Credentials login) {
        ((SharedPreferences) prefs).edit()
                .putString("username", login.username())
                .putString("password", login.password())
                .apply();
    }

    /**
     * Deletes the named preference file.
     */
    public static void delete(String name) {
        if (appContext != null) {
            appContext.deleteSharedPreferences(name);
        }
    }

    /**
     * TRUE saves the login and opens the home screen; anything else is a refused login.
     */
    @Override
    public void onResult(Object result) {
        if (Boolean.TRUE.equals(result)) {
            activity.credentialStore.save(credentials);
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
            return;
        }
        showMessage(R.string.login_invalid);
    }

    @Override
    public void onFailure() {
        showMessage(R.string.login_unreachable);
    }

    private void showMessage(int text) {
        activity.views.messageText.setText(text);
        activity.views.messageText.setVisibility(View.VISIBLE);
        activity.setFormEnabled(false);
    }
}
