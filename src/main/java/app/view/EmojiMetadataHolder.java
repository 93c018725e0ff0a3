package app.view;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two roles, picked by the constructor: LoginActivity's view binding, or the emoji font (typeface
 * and metadata) handed to the emoji loader callback. The other role's fields stay null.
 */
public final class EmojiMetadataHolder {
    public final Button loginButton;
    /** The error message. */
    public final TextView messageText;
    /** Its IME action submits the form. */
    public final EditText passwordInput;
    public final EditText usernameInput;
    public final Typeface typeface;
    public final Object metadata;

    public EmojiMetadataHolder(LinearLayout root, TextView message, Button login, EditText password, EditText username) {
        this.loginButton = login;
        this.messageText = message;
        this.passwordInput = password;
        this.usernameInput = username;
        this.typeface = null;
        this.metadata = null;
    }

    public EmojiMetadataHolder(Typeface typeface, Object metadata) {
        this.loginButton = null;
        this.messageText = null;
        this.passwordInput = null;
        this.usernameInput = null;
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
