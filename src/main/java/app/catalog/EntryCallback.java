package app.catalog;

/**
 * Receives the outcome of a StreamTask on the main thread.
 */
public interface EntryCallback {
    void onResult(Object result);

    void onFailure();
}
