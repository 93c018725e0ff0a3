package xyz.lorbedor.vizziongood.model;

import org.json.JSONObject;

/**
 * Tuning values sent by the panel: grid page size, catalog cache lifetime and config refresh
 * interval.
 */
public final class AppPerformanceConfig {
    private final int pageSize;
    private final long catalogTtlMs;
    private final long configRefreshMs;

    public AppPerformanceConfig(int pageSize, long catalogTtlMs, long configRefreshMs) {
        this.pageSize = pageSize;
        this.catalogTtlMs = catalogTtlMs;
        this.configRefreshMs = configRefreshMs;
    }

    /**
     * Reads the same keys MediaRepository stores; an absent or non-positive value takes the
     * default (48 items, 15 minutes, 6 hours).
     */
    public static AppPerformanceConfig fromJson(JSONObject json) {
        int pageSize = json.optInt("page_size", 0);
        long catalogTtlMs = json.optLong("catalog_ttl_ms", 0L);
        long configRefreshMs = json.optLong("config_refresh_ms", 0L);
        return new AppPerformanceConfig(pageSize > 0 ? pageSize : 48,
                catalogTtlMs > 0 ? catalogTtlMs : 900_000L,
                configRefreshMs > 0 ? configRefreshMs : 21_600_000L);
    }

    public int pageSize() {
        return pageSize;
    }

    public long catalogTtlMs() {
        return catalogTtlMs;
    }

    public long configRefreshMs() {
        return configRefreshMs;
    }
}
