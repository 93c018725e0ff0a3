/*
 * Describes a feed by the name inherited from NamedItem plus a title and URL, and gives it value
 * equality over all three, so equal feeds behave as one key in hash-based collections; title and
 * url may be null.
 */
package app.model;

import java.util.Objects;

public final class FeedSource extends NamedItem {
    public final String title;
    public final String url;

    public FeedSource(String name, String title, String url) {
        super(name);
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FeedSource that = (FeedSource) o;
        return name.equals(that.name)
                && Objects.equals(title, that.title)
                && Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds each field in with 31; a null title or url counts as 0, which
        // matches equals treating two nulls as equal.
        int result = 31 * 17 + name.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return name + ": url=" + url;
    }
}
