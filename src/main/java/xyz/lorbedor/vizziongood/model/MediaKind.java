package xyz.lorbedor.vizziongood.model;

/**
 * What an entry is. The names are stored in cache files and JSON, so they must not change.
 */
public enum MediaKind {
    LIVE,
    MOVIE,
    SERIES,
    EPISODE
}
