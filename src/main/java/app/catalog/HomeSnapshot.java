package app.catalog;

import java.util.List;

/**
 * The two TMDB home rows: trending movies and trending series.
 */
public final class HomeSnapshot {
    public final List movies;
    public final List series;

    public HomeSnapshot(List movies, List series) {
        this.movies = movies;
        this.series = series;
    }
}
