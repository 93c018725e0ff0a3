/*
 * Presents a username and password form and starts a login request through an ApiClient, or
 * forwards straight to HomeActivity when saved credentials already exist. onCreate binds the form
 * views into an EmojiMetadataHolder, throwing with the first missing view's id. submitLogin
 * validates the fields, locks the form through setFormEnabled and hands a CatalogStore task to the
 * runner, with a CredentialStore built around the entered credentials as the result handler.
 * onDestroy closes the runner and clears its pending main-thread posts.
 */
package xyz.lorbedor.vizziongood;

import app.home.callbacks.CredentialStore;
import app.home.callbacks.DialogClickListener;
import app.home.callbacks.EditorActionListener;

import app.view.EmojiMetadataHolder;

import app.catalog.ApiClient;
import app.catalog.CatalogStore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.emoji2.text.r_2;

import e.ActivityBase;

import xyz.lorbedor.vizziongood.model.Credentials;

public final class LoginActivity extends ActivityBase {
    public CredentialStore credentialStore;
    public EmojiMetadataHolder views;
    public final ApiClient taskRunner = new ApiClient(2);

    @Override // e.ActivityBase
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // missingId tracks the lookup in progress so the exception at the end names the first view
        // that was not found.
        int missingId = R.id.error_message;
        TextView messageText = r_2.I(root, R.id.error_message);
        if (messageText != null) {
            missingId = R.id.login_button;
            Button loginButton = r_2.I(root, R.id.login_button);
            if (loginButton != null) {
                missingId = R.id.password;
                EditText passwordInput = r_2.I(root, R.id.password);
                if (passwordInput != null) {
                    missingId = R.id.username;
                    EditText usernameInput = r_2.I(root, R.id.username);
                    if (usernameInput != null) {
                        this.views = new EmojiMetadataHolder((LinearLayout) root, messageText, loginButton, passwordInput, usernameInput);
                        setContentView(root);
                        // Keeps the keyboard hidden on entry even though usernameInput takes focus
                        // below.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                        CredentialStore credentialStore = new CredentialStore(this, 1);
                        this.credentialStore = credentialStore;
                        // A stored login skips the form entirely; finish removes this screen so
                        // back does not return to it.
                        if (credentialStore.getSavedCredentials() != null) {
                            startActivity(new Intent(this, (Class<?>) HomeActivity.class));
                            finish();
                            return;
                        }
                        // Button clicks and the password field's editor action are the two entry
                        // points wired here; focus starts on the username.
                        this.views.loginButton.setOnClickListener(new DialogClickListener(0, this));
                        this.views.passwordInput.setOnEditorActionListener(new EditorActionListener(this, 1));
                        this.views.usernameInput.requestFocus();
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // e.ActivityBase
    public final void onDestroy() {
        ApiClient runner = this.taskRunner;
        // Marks the runner closed, interrupts running work with shutdownNow and drops every
        // pending main-thread post before the base teardown.
        runner.closed = true;
        runner.executor.shutdownNow();
        runner.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * busy is the inverse of enabled: true locks all three inputs and switches the button text to
     * signing_in, false restores them and sign_in.
     */
    public final void setFormEnabled(boolean busy) {
        boolean enabled = !busy;
        this.views.loginButton.setEnabled(enabled);
        this.views.usernameInput.setEnabled(enabled);
        this.views.passwordInput.setEnabled(enabled);
        this.views.loginButton.setText(busy ? R.string.signing_in : R.string.sign_in);
    }

    public final void submitLogin() {
        Credentials credentials = new Credentials(this.views.usernameInput.getText().toString(), this.views.passwordInput.getText().toString());
        // Any earlier error is hidden before validating, so a stale message does not linger.
        this.views.messageText.setVisibility(View.GONE);
        // Incomplete credentials show fill_credentials and send nothing, leaving the form enabled.
        if (!credentials.isComplete()) {
            this.views.messageText.setText(R.string.fill_credentials);
            this.views.messageText.setVisibility(View.VISIBLE);
            return;
        }
        // The form stays locked from here until setFormEnabled(false) is called; the CatalogStore
        // task's result goes to the CredentialStore holding the entered credentials.
        setFormEnabled(true);
        CredentialStore onLoginResult = new CredentialStore(this, 0, credentials);
        ApiClient runner = this.taskRunner;
        runner.getClass();
        runner.execute(new CatalogStore(runner, credentials), onLoginResult);
    }
}
