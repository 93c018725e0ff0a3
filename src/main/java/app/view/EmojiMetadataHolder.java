package app.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two roles, picked by the constructor: LoginActivity's view binding, or the emoji font (typeface
 * and metadata) handed to the emoji loader callback. The other role's fields stay null.
 */
public final class EmojiMetadataHolder {
    /** The login button. */
    public final View rootView;
    /** The error message. */
    public final View messageText;
    /** The password field; its IME action submits. */
    public final View playerView;
    /** The username field. */
    public final View actionText;
    public final Typeface typeface;
    public final Object metadata;

    public EmojiMetadataHolder(LinearLayout root, TextView message, Button login, EditText password, EditText username) {
        this.rootView = login;
        this.messageText = message;
        this.playerView = password;
        this.actionText = username;
        this.typeface = null;
        this.metadata = null;
    }

    public EmojiMetadataHolder(Typeface typeface, Object metadata) {
        this.rootView = null;
        this.messageText = null;
        this.playerView = null;
        this.actionText = null;
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
