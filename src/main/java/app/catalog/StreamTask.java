package app.catalog;

/**
 * Blocking work run on an ApiClient worker; the result goes to EntryCallback.onResult.
 */
public interface StreamTask {
    Object call() throws Exception;
}
