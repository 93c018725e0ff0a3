package xyz.lorbedor.vizziongood.model;

/**
 * The panel login, kept exactly as typed.
 */
public final class Credentials {
    private final String username;
    private final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String username() {
        return username;
    }

    public String password() {
        return password;
    }

    /**
     * True when both fields are non-empty; spaces count as content.
     */
    public boolean isComplete() {
        return !username.isEmpty() && !password.isEmpty();
    }
}
