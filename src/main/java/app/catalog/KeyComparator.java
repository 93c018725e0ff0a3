package app.catalog;

import java.util.Comparator;

/**
 * Orders season keys so "10" comes after "9"; keys that are not both numbers compare as text.
 */
public final class KeyComparator implements Comparator<String> {

    public KeyComparator(int mode, ApiClient client) {
    }

    @Override
    public int compare(String first, String second) {
        try {
            return Integer.compare(Integer.parseInt(first), Integer.parseInt(second));
        } catch (NumberFormatException e) {
            return first.compareTo(second);
        }
    }
}
