package xyz.lorbedor.vizziongood.model;

/**
 * A panel category, or one of the fixed home categories ("favorites", "continue").
 */
public final class Category {
    private final String id;
    private final String name;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String id() {
        return id;
    }

    public String name() {
        return name;
    }

    /**
     * The drawable shown beside the name; 0 means none, and no category carries one.
     */
    public int iconRes() {
        return 0;
    }
}
