/*
 * Runs the home screen of the catalog app: onCreate sends the user to LoginActivity when no
 * credentials are saved, otherwise it binds the views, wires the adapters and listeners, and
 * starts the background loads (performance config, account, update check, football schedule, home
 * snapshot, movie, series and live catalogs) whose callbacks come back into the public methods
 * here. homeMode, continueMode and mediaKind decide what the content column shows. Every mode
 * switch bumps overviewToken and requestToken, and isCurrentRequest compares against the latter,
 * so late results can be told from current ones. Searches and channel lookups wait in pending
 * fields until the live channels have loaded, then filter on the single worker thread. Detail
 * lookups for sparse entries go through a key-deduplicated queue that runs at most two at a time.
 */
package xyz.lorbedor.vizziongood;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ApiClient;
import app.catalog.BackgroundTask;
import app.catalog.CatalogStore;
import app.catalog.FootballScheduleFetcher;
import app.catalog.HomeSnapshot;
import app.catalog.MediaLoadTask;
import app.catalog.MediaLoader;
import app.catalog.ScheduleLoadTask;
import app.catalog.TmdbHomeRepository;
import app.catalog.UpdateCheckTask;
import app.catalog.UpdateInfo;
import app.catalog.VpnProfileState;
import app.home.callbacks.CatalogCacheCallback;
import app.home.callbacks.CatalogLoadCallback;
import app.home.callbacks.CatalogRenderRunnable;
import app.home.callbacks.CategoryLoadCallback;
import app.home.callbacks.CompatUtils2;
import app.home.callbacks.CredentialStore;
import app.home.callbacks.DispatchReceiver;
import app.home.callbacks.EditorActionListener;
import app.home.callbacks.FocusRunnable;
import app.home.callbacks.HomeCatalogCallback;
import app.home.callbacks.HomeClickListener;
import app.home.callbacks.HomeItemListener;
import app.home.callbacks.HomeKeyListener;
import app.home.callbacks.ListFilterRunnable;
import app.home.callbacks.MediaEntryCallback;
import app.home.callbacks.PlaybackStartRunnable;
import app.home.callbacks.PreviewPlayerListener;
import app.home.callbacks.SavedStateBinder;
import app.home.callbacks.ScrollListener;
import app.home.callbacks.ScrollResetRunnable;
import app.home.callbacks.SearchTextWatcher;
import app.home.callbacks.SelectionBuilder;
import app.home.callbacks.SwitchRunnable;
import app.home.callbacks.TaskRunnable;
import app.home.callbacks.TitleFormatter;
import app.media.store.MediaRepository;
import app.ui.CategoryAdapter;
import app.ui.GameAdapter;
import app.ui.ImageLoader;
import app.ui.MediaRowAdapter;
import app.view.ScreenViews;
import app.vpn.VpnManager;

import java.io.File;
import java.text.DateFormat;
import java.text.Normalizer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import xyz.lorbedor.vizziongood.model.AppPerformanceConfig;
import xyz.lorbedor.vizziongood.model.Category;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

/**
 * The home screen: the home overview (hero, rows, football schedule), the account panel, and the
 * live TV, movie and series catalogs with their categories, paged grid, search and live preview,
 * plus the favourites and continue-watching library.
 */
public final class HomeActivity extends e.ActivityBase {
    /** The installed version; latest.php offers an update only above it. */
    public static final int VERSION_CODE = 21000;

    /**
     * Built in onCreate only after credentials were found; it stays null when onCreate leaves
     * early for the login screen, and onDestroy checks it to skip the teardown.
     */
    public ScreenViews binding;
    /**
     * The saved login; the home snapshot load, the detail fetches and the account load all read
     * it.
     */
    public Credentials credentials;
    public CredentialStore credentialStore;
    public AppPerformanceConfig perfConfig;
    /**
     * Built with 2; runs the performance config refresh, the account load and the detail fetches,
     * and is marked closed and shut down in onDestroy.
     */
    public ApiClient fetchPool;
    /** The catalog cache directory. */
    public TmdbHomeRepository repository;
    /** The TMDB entry cache and the per-user home snapshot, in preferences. */
    public TmdbHomeRepository configRepository;
    /**
     * Holds favourites, the resume list and remembered entries; the grid and the row adapters read
     * it as their progressStore.
     */
    public MediaRepository library;
    /**
     * Gives the performance config and the preferences whose "updated_at" value decides when
     * onCreate refreshes that config.
     */
    public MediaRepository remoteConfig;
    /**
     * Runs the football schedule load on its own executor; onDestroy sets its cancelled flag.
     */
    public FootballScheduleFetcher scheduleFetcher;
    /** The update check's state: registry is the main handler, attached means closed. */
    public SavedStateBinder updateState;
    /**
     * Single-threaded, so the update check and the search filtering run one at a time in the order
     * they were submitted.
     */
    public ExecutorService worker;
    /**
     * Only the VPN button path and renderVpnStatus use it.
     */
    public VpnManager vpnHelper;
    /**
     * Registered for finished downloads in onCreate and unregistered in onDestroy.
     */
    public DispatchReceiver downloadReceiver;

    /**
     * The last account profile; while it is null, renderAccount draws nothing and renderVpnStatus
     * hides the VPN controls.
     */
    public VpnProfileState accountStatus;
    /**
     * Set by loadRenewStatus when an account load starts.
     */
    public boolean profileLoading;
    public boolean vpnRetryNeeded;
    /**
     * True while the VPN consent screen is open; onActivityResult acts on request 4601 only when
     * it is set.
     */
    public boolean vpnPending;
    public UpdateInfo updateInfo;
    /**
     * While true, renderUpdateStatus shows the checking text and disables the update button.
     */
    public boolean updateChecking;
    public boolean updateFailed;
    public boolean updateChecked;
    /**
     * -1 until a download is known; installDownloadedApk looks this id up in DownloadManager.
     */
    public long downloadId = -1;
    /**
     * Left true when the install had to wait for the unknown-sources permission, so onResume tries
     * the install again.
     */
    public boolean pendingInstall;
    /**
     * Set together with the visible schedule progress bar when onCreate starts the schedule load.
     */
    public boolean scheduleLoading;

    public GameAdapter scheduleAdapter;
    public CategoryAdapter categoryAdapter;
    /** Emptied in library mode; no other list is shown in it. */
    public CategoryAdapter vodCategoryAdapter;
    public MediaRowAdapter gridAdapter;
    /**
     * One adapter per home row, in the order continue, favourites, movies, series, live;
     * refreshContent fills them from arrays in that same order.
     */
    public MediaRowAdapter[] rowAdapters;
    /** The home search results grid. */
    public GridLayoutManager homeSearchLayout;
    /** The catalog grid. */
    public GridLayoutManager catalogLayout;

    /**
     * Starts at LIVE; only switchKind changes it here, and it matters only while neither homeMode
     * nor continueMode is set.
     */
    public MediaKind mediaKind = MediaKind.LIVE;
    /**
     * showHome sets it and switchKind clears it; both clear continueMode.
     */
    public boolean homeMode;
    public boolean continueMode;
    /**
     * Bumped by showHome and switchKind; switchKind hands it to CategoryLoadCallback with the
     * category load.
     */
    public int overviewToken;
    /**
     * Bumped by every mode switch and by loadLiveList; a callback whose captured value differs
     * from it fails isCurrentRequest.
     */
    public int requestToken;
    /**
     * Bumped for each search run and handed to ListFilterRunnable, so each filter pass carries the
     * number of the search it belongs to.
     */
    public int searchGeneration;
    /**
     * Empty means no category; in home mode it is "home_overview" or "home_config", which
     * refreshContent uses to pick the section.
     */
    public String categoryId = "";
    public String categoryName = "";
    /**
     * "continue" makes loadContinueList show the resume list; any other value shows the
     * favourites.
     */
    public String libraryFilter = "favorites";
    public String focusKey = "";
    /**
     * Once set, refreshContent keeps it instead of picking a new hero from the rows.
     */
    public MediaEntry heroEntry;
    public MediaEntry selectedEntry;
    public MediaEntry previewEntry;
    /**
     * While true, applyLayout and showDetails keep the VOD detail panel hidden.
     */
    public boolean heroHidden;
    /**
     * While true, back restores the category menu instead of leaving the screen.
     */
    public boolean detailOpen;
    /** Set by a VOD category click: applyPendingState runs after the next grid render. */
    public boolean skipBackPress;

    /** The shown list before paging, and how many of it the grid holds. */
    public List filteredEntries = new ArrayList();
    /**
     * Never above filteredEntries.size() after refreshPage, which clamps it.
     */
    public int visibleCount;
    /** What applyFilter filters: the loaded category, or the library list. */
    public List sourceEntries = new ArrayList();
    /**
     * The whole live catalog; home search and channel lookup read it, and the home live row shows
     * its first page.
     */
    public List liveChannels = new ArrayList();
    public List movieEntries = new ArrayList();
    /**
     * The whole series catalog, set by onKindLoaded and searched by runPendingSearch.
     */
    public List seriesEntries = new ArrayList();
    /** The home snapshot's movie and series rows (BackgroundTask 6). */
    public final List continueEntries = new ArrayList();
    /**
     * Shown in the series row by refreshContent, while continueEntries fills the movies row.
     */
    public final List favoriteEntries = new ArrayList();
    /**
     * Once true, loadLiveCatalog serves waiting requests right away instead of loading.
     */
    public boolean liveLoaded;
    /**
     * Keeps loadLiveCatalog from starting a second live load while one is running.
     */
    public boolean liveRequested;
    /**
     * Set when the snapshot load starts; while true, refreshContent leaves the live row out when
     * choosing the hero.
     */
    public boolean configRequested;
    /**
     * Only the latest text waits: a newer searchCatalog call overwrites an older one.
     */
    public String pendingSearch;
    /**
     * Like pendingSearch, only the latest channel name waits; runPendingSearch serves it before
     * the search.
     */
    public String pendingChannel;
    /**
     * Maps "KIND|key" to the search key of an entry's title, computed once by TitleFormatter; for
     * example a movie with key 42 is stored under "MOVIE|42".
     */
    public final Map resultCache = new ConcurrentHashMap();
    /**
     * The elapsedRealtime of the last loadLiveList call, passed on with the load for performance
     * logging.
     */
    public long requestStartedAt;

    /** Entries waiting for their details, the keys queued or done, and the fetches running. */
    public final ArrayDeque<MediaEntry> fetchQueue = new ArrayDeque<>();
    /**
     * queueEntryFetch returns early for any key already here, so an entry is queued at most once
     * while its key stays in the set.
     */
    public final HashSet<String> fetchKeys = new HashSet<>();
    /**
     * Raised by drainFetchQueue for each fetch started and lowered by cacheEntryDetails, never
     * below zero.
     */
    public int fetchesRunning;

    /**
     * Null until createPlayer makes it; releasePlayer sets it back to null.
     */
    public W.D_2 player;
    /**
     * The one preview start waiting on the main handler; schedulePreview replaces it and
     * cancelPreview removes it.
     */
    public PlaybackStartRunnable previewRunnable;
    /**
     * Removed from the main handler by cancelPendingTask, which every preview cancel also runs.
     */
    public SwitchRunnable pendingTask;
    public SwitchRunnable pendingSync;
    /**
     * onCreate makes workHandler and refreshHandler the same object, so clearing this handler in
     * onDestroy also drops anything posted through them.
     */
    public Handler mainHandler;
    public Handler workHandler;
    public Handler refreshHandler;
    public long lastRequestTime;
    /** The time of the last click on the previewed channel (double click within 700 ms). */
    public long previewClickTime;

    /**
     * The credential check must come first: without saved credentials the login screen opens, this
     * activity finishes, and nothing below runs, which leaves binding null.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        credentialStore = new CredentialStore(this, 1);
        credentials = credentialStore.getSavedCredentials();
        if (credentials == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        View root = getLayoutInflater().inflate(R.layout.activity_home, null, false);
        // Views are passed by position, so the argument order must match the ScreenViews
        // constructor; null fills the slots this layout has no view for.
        binding = new ScreenViews((LinearLayout) root, root.findViewById(R.id.home_live_tab), root.findViewById(R.id.home_detail_poster), root.findViewById(R.id.home_detail_open),
                root.findViewById(R.id.home_hero_title), root.findViewById(R.id.home_series_tab), root.findViewById(R.id.home_hero_meta), null,
                root.findViewById(R.id.home_detail_title), root.findViewById(R.id.home_detail_meta), root.findViewById(R.id.home_detail_plot),
                root.findViewById(R.id.home_categories), null, root.findViewById(R.id.home_error), root.findViewById(R.id.home_account_expiry),
                root.findViewById(R.id.home_preview_image), root.findViewById(R.id.home_preview_progress), root.findViewById(R.id.home_preview_title),
                root.findViewById(R.id.home_preview), root.findViewById(R.id.home_preview_player), root.findViewById(R.id.home_preview_status),
                null, root.findViewById(R.id.home_movies_tab), null, root.findViewById(R.id.home_account), root.findViewById(R.id.home_grid), null,
                null, null, root.findViewById(R.id.home_row_continue), root.findViewById(R.id.home_account_details),
                root.findViewById(R.id.home_row_favorites), root.findViewById(R.id.home_menu_header), root.findViewById(R.id.home_detail),
                root.findViewById(R.id.home_row_movies), root.findViewById(R.id.home_overview), root.findViewById(R.id.home_schedule_empty),
                root.findViewById(R.id.home_schedule), root.findViewById(R.id.home_schedule_progress), root.findViewById(R.id.home_hero_image),
                root.findViewById(R.id.home_hero_play), root.findViewById(R.id.home_hero_unfavorite), null, root.findViewById(R.id.home_hero_open),
                null, null, root.findViewById(R.id.home_row_series), null, root.findViewById(R.id.home_row_live), null,
                root.findViewById(R.id.home_logout), root.findViewById(R.id.home_home_tab), root.findViewById(R.id.home_reload),
                root.findViewById(R.id.home_account_progress), root.findViewById(R.id.home_detail_unfavorite), root.findViewById(R.id.home_library_tab),
                null, root.findViewById(R.id.home_menu), null, root.findViewById(R.id.home_account_tab), root.findViewById(R.id.home_account_connections),
                root.findViewById(R.id.home_account_user), root.findViewById(R.id.home_search), root.findViewById(R.id.home_vpn), null,
                root.findViewById(R.id.home_menu_footer), root.findViewById(R.id.home_update), root.findViewById(R.id.home_account_status),
                root.findViewById(R.id.home_account_message), root.findViewById(R.id.home_update_status), root.findViewById(R.id.home_renew),
                root.findViewById(R.id.home_vpn_status), null);
        setContentView(root);
        mainHandler = new Handler(Looper.getMainLooper());
        workHandler = mainHandler;
        refreshHandler = mainHandler;
        // A single thread keeps the update check and search filtering strictly in submission
        // order.
        worker = Executors.newSingleThreadExecutor();
        fetchPool = new ApiClient(2);
        // Two repositories of the same type: one backed by a cache directory for catalogs, one by
        // private preferences for the TMDB cache and home snapshot.
        repository = new TmdbHomeRepository(new File(getCacheDir(), "catalog"));
        configRepository = new TmdbHomeRepository(getSharedPreferences("vizzion_good_home", MODE_PRIVATE));
        library = new MediaRepository((activity.ActivityBase) this);
        remoteConfig = new MediaRepository(this);
        perfConfig = remoteConfig.getPerformanceConfig();
        scheduleFetcher = new FootballScheduleFetcher(this);
        // The update check posts back through registry, and onDestroy marks it attached to end it.
        updateState = new SavedStateBinder();
        updateState.registry = mainHandler;
        vpnHelper = new VpnManager(this);

        // One callback object serves both category adapters, the schedule adapter and the config
        // refresh task.
        HomeCatalogCallback host = new HomeCatalogCallback(this);
        categoryAdapter = new CategoryAdapter(host, false);
        vodCategoryAdapter = new CategoryAdapter(host, true);
        binding.categoryList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.categoryList.setAdapter(categoryAdapter);
        // The home search grid uses 6 columns and the catalog grid 5; showGrid swaps between them
        // by mode.
        homeSearchLayout = new GridLayoutManager(6);
        catalogLayout = new GridLayoutManager(5);
        gridAdapter = new MediaRowAdapter(new HomeItemListener(this, 2));
        gridAdapter.progressStore = library;
        binding.gridList.setLayoutManager(catalogLayout);
        binding.gridList.setAdapter(gridAdapter);
        binding.gridList.addOnScrollListener(new ScrollListener(0, this));
        // This order must stay in step with rowAdapters and with the row and view arrays in
        // refreshContent, which index them the same way.
        RecyclerView[] rows = {binding.continueRow, binding.favoritesRow, binding.moviesRow, binding.seriesRow, binding.liveRow};
        rowAdapters = new MediaRowAdapter[rows.length];
        for (int i = 0; i < rows.length; i++) {
            rowAdapters[i] = new MediaRowAdapter(new HomeItemListener(this, 0));
            rowAdapters[i].progressStore = library;
            rows[i].setLayoutManager(new LinearLayoutManager(this, 0, false));
            rows[i].setAdapter(rowAdapters[i]);
        }
        scheduleAdapter = new GameAdapter(host);
        binding.scheduleList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        binding.scheduleList.setAdapter(scheduleAdapter);

        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
        binding.searchInput.setOnEditorActionListener(new EditorActionListener(this, 0));
        binding.searchInput.setOnKeyListener(new HomeKeyListener(0, this));
        // Each listener is built with the button's index in this array, so moving a button here
        // changes the index its listener receives.
        View[] buttons = {binding.heroUnfavoriteButton, binding.detailOpenButton, binding.detailUnfavoriteButton, binding.homeTabButton, binding.liveTabButton,
                binding.moviesTabButton, binding.seriesTabButton, binding.libraryTabButton, binding.reloadButton, binding.accountTabButton, binding.logoutButton,
                binding.renewButton, binding.updateButton, binding.vpnButton, binding.heroPlayButton, binding.heroOpenButton};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setOnClickListener(new HomeClickListener(this, i));
        }

        downloadReceiver = new DispatchReceiver(0, this);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // On API 33 and later registration goes through CompatUtils2; older versions register
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            CompatUtils2.registerFocusReceiver(this, downloadReceiver, filter);
        } else {
            registerReceiver(downloadReceiver, filter);
        }

        // The saved performance config is refreshed once it is older than its refresh interval.
        if (System.currentTimeMillis() - remoteConfig.prefs.getLong("updated_at", 0L) >= perfConfig.configRefreshMs()) {
            fetchPool.executor.execute(new BackgroundTask(fetchPool, remoteConfig, host, 0));
        }
        // loadRenewStatus starts the account load and loadProfile the update check, both as
        // automatic (not user) runs.
        loadRenewStatus(false);
        loadProfile(false);
        scheduleLoading = true;
        binding.scheduleProgress.setVisibility(View.VISIBLE);
        // The schedule load is started before the catalogs so its progress bar shows from the
        // first frame.
        scheduleFetcher.executor.execute(new ScheduleLoadTask(scheduleFetcher, new HomeItemListener(this, 0), 0));
        loadHomeSnapshot();
        // Both whole catalogs load with an empty category id; the callback's flag is true only for
        // movies.
        for (MediaKind kind : new MediaKind[]{MediaKind.MOVIE, MediaKind.SERIES}) {
            repository.executor.execute(new BackgroundTask(repository, new MediaLoader(repository, "", kind, 0), new CatalogLoadCallback(this, kind, kind == MediaKind.MOVIE), 9));
        }
        // With nothing pending this only starts the live catalog load; showHome then draws the
        // overview from whatever has arrived.
        loadLiveCatalog();
        showHome();
    }

    /**
     * installDownloadedApk clears pendingInstall only when it finds the download, so a missing
     * file keeps the retry armed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // An install that waited for the unknown-sources permission is tried again once it is given.
        if (pendingInstall && (Build.VERSION.SDK_INT < 26 || getPackageManager().canRequestPackageInstalls())) {
            installDownloadedApk();
        }
    }

    /**
     * The flags ask running background work to stop before the main handler is cleared, so no
     * queued result reaches the views after destroy; releasePlayer(false) skips resetting the
     * preview texts.
     */
    @Override
    public final void onDestroy() {
        if (binding != null) {
            fetchPool.closed = true;
            fetchPool.executor.shutdownNow();
            repository.loading = true;
            configRepository.loading = true;
            scheduleFetcher.cancelled = true;
            updateState.attached = true;
            worker.shutdownNow();
            mainHandler.removeCallbacksAndMessages(null);
            releasePlayer(false);
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }

    /**
     * A declined consent only redraws the VPN status; vpnPending is cleared either way so a later
     * result for 4601 is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4601 is the VPN consent asked for by the VPN button.
        if (requestCode == 4601 && vpnPending) {
            vpnPending = false;
            if (resultCode == RESULT_OK) {
                startVpnSetup();
            } else {
                renderVpnStatus();
            }
        }
    }

    /**
     * Otherwise the default back handling runs; FocusRunnable is posted so focus moves after the
     * menu has been laid out again.
     */
    @Override
    public final void onBackPressed() {
        // Back first reopens the collapsed category menu of a VOD category.
        if (detailOpen) {
            resetPadding();
            binding.categoryList.post(new FocusRunnable(this, categoryAdapter.selectedIndex, 2));
            return;
        }
        super.onBackPressed();
    }

    /**
     * Logged at info level; for example, a start at 1,000 ms and a call at 1,350 ms logs
     * "elapsed_ms=350", and Math.max keeps a start later than now from giving a negative number.
     */
    public static void logPerformance(String event, String detail, long startElapsedMs) {
        android.util.Log.i("VizzionPerformance", event + " " + detail + " elapsed_ms=" + Math.max(0L, SystemClock.elapsedRealtime() - startElapsedMs));
    }

    /**
     * The search key of a text: lower case, accents dropped, every run of other characters one
     * hyphen. Queries and titles go through it alike, so a title contains a query's key.
     */
    public static String slugify(String text) {
        // For example "Café Olé!" splits é into e plus a mark, drops the mark, and after lower
        // case and hyphens becomes "cafe-ole"; letters outside a to z also turn into hyphens, so a
        // text made only of them gives an empty key.
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        return plain.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    /**
     * Only a visible row is added, so the caller's list holds exactly the rows on screen.
     */
    public static void collectVisibleRows(ArrayList rows, RecyclerView row) {
        if (row.getVisibility() == View.VISIBLE) {
            rows.add(row);
        }
    }

    /** The content request failed: the grid is emptied and the message and reload button show. */
    public static void showErrorState(HomeActivity activity) {
        // Emptying both lists and zeroing visibleCount before refreshPage clears the grid; focus
        // moves to the reload button so it can be reached at once.
        activity.sourceEntries = new ArrayList();
        activity.filteredEntries = new ArrayList();
        activity.visibleCount = 0;
        activity.refreshPage();
        activity.binding.errorText.setVisibility(View.VISIBLE);
        activity.binding.reloadButton.setVisibility(View.VISIBLE);
        activity.binding.reloadButton.requestFocus();
    }

    /** The TMDB lookup failed: the entry stays as the panel gave it. */
    public static void openEntry(HomeActivity activity, MediaEntry entry) {
        // Going through cacheEntryDetails still lowers fetchesRunning and redraws, so a failed
        // lookup frees its fetch slot.
        cacheEntryDetails(activity, entry);
    }

    /** The panel gave too little: the entry is looked up on TMDB (cached 30 days). */
    public static void loadEntryDetails(HomeActivity activity, MediaEntry entry) {
        // The lookup uses configRepository, not the catalog repository, and reports back through
        // MediaEntryCallback.
        TmdbHomeRepository repository = activity.configRepository;
        repository.executor.execute(new MediaLoadTask(repository, entry, new MediaEntryCallback(activity, entry)));
    }

    /** An entry's details arrived: it replaces its older copy everywhere it is shown. */
    public static void cacheEntryDetails(HomeActivity activity, MediaEntry entry) {
        // Each list is searched with indexOf, so MediaEntry.equals must match the new copy with
        // its older one, and only the first match in each list is replaced.
        activity.fetchesRunning = Math.max(0, activity.fetchesRunning - 1);
        for (List list : new List[]{activity.sourceEntries, activity.filteredEntries, activity.movieEntries, activity.seriesEntries,
                activity.continueEntries, activity.favoriteEntries}) {
            int index = list.indexOf(entry);
            if (index >= 0) {
                list.set(index, entry);
            }
        }
        activity.library.remember(entry);
        activity.refreshPage();
        if (entry.equals(activity.heroEntry)) {
            activity.heroEntry = entry;
            activity.renderHero(entry);
        }
        if (entry.equals(activity.selectedEntry)) {
            activity.selectedEntry = entry;
            activity.showDetails(entry);
        }
        // Posted last so it runs after the redraws above.
        activity.mainHandler.post(new ScrollResetRunnable(activity, 3));
    }

    /**
     * For example, a load started with token 7 for movie category "12" fails once a switch has
     * raised the token to 8, and any result fails while the home or library view is shown.
     */
    public final boolean isCurrentRequest(int generation, MediaKind kind, String query) {
        return generation == requestToken && kind == mediaKind && query.equals(categoryId) && !homeMode && !continueMode;
    }

    /**
     * True only on the live TV tab, the one mode with the preview panel.
     */
    public final boolean isPreviewMode() {
        return !homeMode && !continueMode && mediaKind == MediaKind.LIVE;
    }

    /**
     * Also false while the activity is finishing, so no preview starts during shutdown.
     */
    public final boolean isPreviewEnabled() {
        return isPreviewMode() && !isFinishing();
    }

    /**
     * True only on the movies or series tabs, where the detail panel can show.
     */
    public final boolean isVodMode() {
        return !homeMode && !continueMode && (mediaKind == MediaKind.MOVIE || mediaKind == MediaKind.SERIES);
    }

    public final String searchText() {
        return binding.searchInput.getText().toString();
    }

    /**
     * Bumping both tokens makes results still arriving for the previous tab fail their checks; the
     * menu becomes the two fixed home categories.
     */
    public final void showHome() {
        homeMode = true;
        continueMode = false;
        overviewToken++;
        requestToken++;
        categoryId = "home_overview";
        categoryName = getString(R.string.home_overview);
        resetPlayerUi();
        resetPadding();
        applyLayout();
        categoryAdapter.setCategories(Arrays.asList(new Category("home_overview", categoryName),
                new Category("home_config", getString(R.string.home_config))));
        updateFilterButtons();
        refreshContent();
    }

    /**
     * The grid is emptied at once and the category list loads in the background with the new
     * overviewToken, so an old tab's categories can be recognised.
     */
    public final void switchKind(MediaKind kind) {
        mediaKind = kind;
        homeMode = false;
        continueMode = false;
        overviewToken++;
        requestToken++;
        categoryId = "";
        categoryName = "";
        selectedEntry = null;
        heroHidden = false;
        resetPlayerUi();
        resetPadding();
        categoryAdapter.setCategories(Collections.EMPTY_LIST);
        sourceEntries = new ArrayList();
        filteredEntries = new ArrayList();
        visibleCount = 0;
        refreshPage();
        updateFilterButtons();
        applyLayout();
        repository.executor.execute(new BackgroundTask(repository, new CatalogStore(repository, kind), new CategoryLoadCallback(this, overviewToken, kind), 9));
    }

    /**
     * The adapter picks selectedIndex given the current id; categoryId and categoryName then
     * follow its choice, or become empty for an empty list.
     */
    public final void updateCategories(List categories, boolean refresh) {
        categoryAdapter.setCategoriesWithSelection(categories, categoryId);
        if (categoryAdapter.categories.isEmpty()) {
            categoryId = "";
            categoryName = "";
        } else {
            Category selected = (Category) categoryAdapter.categories.get(categoryAdapter.selectedIndex);
            categoryId = selected.id();
            categoryName = selected.name();
        }
    }

    /** Loads the current kind's category: the cache first, then the panel when it is stale. */
    public final void loadLiveList() {
        // The new token and start time are captured in the callback, so a later call makes this
        // load's result fail isCurrentRequest.
        requestToken++;
        requestStartedAt = SystemClock.elapsedRealtime();
        binding.errorText.setVisibility(View.GONE);
        binding.reloadButton.setVisibility(View.GONE);
        repository.executor.execute(new BackgroundTask(repository, new MediaLoader(repository, categoryId, mediaKind, 0),
                new CatalogCacheCallback(this, requestToken, mediaKind, categoryId, requestStartedAt), 9));
    }

    /**
     * sourceEntries gets its own copy, so later filtering never changes the list the callback
     * passed in; the render step is posted to run after the grid's layout.
     */
    public final void onEntriesLoaded(List entries) {
        sourceEntries = new ArrayList(entries);
        showResults(new ArrayList(entries), false);
        showGrid();
        binding.gridList.post(new CatalogRenderRunnable(this, entries, requestStartedAt, 0));
    }

    /**
     * Any kind other than MOVIE is stored as series.
     */
    public final void onKindLoaded(MediaKind kind, List entries) {
        if (kind == MediaKind.MOVIE) {
            movieEntries = new ArrayList(entries);
        } else {
            seriesEntries = new ArrayList(entries);
        }
    }

    /** A whole movie or series catalog is usable: a home search on screen runs again with it. */
    public final void setKindLoaded(MediaKind kind, boolean loaded) {
        // A false flag or an empty search box does nothing.
        if (loaded && homeMode && !searchText().trim().isEmpty()) {
            refreshContent();
        }
    }

    /**
     * Only the overview section is redrawn; in other modes the new list is stored for later
     * searches.
     */
    public final void onLiveLoaded(List entries) {
        liveChannels = new ArrayList(entries);
        if (homeMode && "home_overview".equals(categoryId)) {
            refreshContent();
        }
    }

    /** Shows the favourites or the continue-watching list, as libraryFilter says. */
    public final void loadContinueList() {
        // The current search text is applied right away, so switching lists keeps the filter.
        sourceEntries = "continue".equals(libraryFilter) ? library.getResumeList() : library.getFavorites();
        applyFilter(searchText(), false);
        showGrid();
    }

    /** Filters sourceEntries by the text's search key and shows the first page of the matches. */
    public final void applyFilter(String query, boolean userInitiated) {
        // For example, "Star Wars" gives the key "star-wars", which a title key such as
        // "star-wars-a-new-hope" contains; an empty key keeps every entry.
        String key = slugify(query);
        ArrayList matches = new ArrayList();
        for (Object element : sourceEntries) {
            MediaEntry entry = (MediaEntry) element;
            if (key.isEmpty() || ((String) resultCache.computeIfAbsent(entry.kind().name() + "|" + entry.key(), new TitleFormatter(this, entry))).contains(key)) {
                matches.add(entry);
            }
        }
        showResults(matches, userInitiated);
    }

    /** Searches the catalog once the live channels are there; until then the search waits. */
    public final void searchCatalog(String text) {
        // The search runs at once when the live channels are loaded; otherwise it waits for the
        // live load.
        pendingSearch = text;
        loadLiveCatalog();
    }

    /** Runs what waits for the live channels now, or loads them (cache, then panel) first. */
    public final void loadLiveCatalog() {
        // Requests that arrive while the load runs only set the pending fields; liveRequested
        // stops them from starting another load.
        if (liveLoaded) {
            runPendingSearch();
        } else if (!liveRequested) {
            liveRequested = true;
            repository.executor.execute(new BackgroundTask(repository, new MediaLoader(repository, "", MediaKind.LIVE, 0), new HomeCatalogCallback(this), 9));
        }
    }

    /**
     * The waiting channel is played before the waiting search; each field is cleared before use,
     * so a request runs once.
     */
    public final void runPendingSearch() {
        String channel = pendingChannel;
        if (channel != null) {
            pendingChannel = null;
            playChannel(channel);
        }
        String text = pendingSearch;
        if (text == null) {
            return;
        }
        pendingSearch = null;
        searchGeneration++;
        // A tab searches its own kind; the home overview searches all three.
        ArrayList entries = new ArrayList(homeMode || mediaKind == MediaKind.LIVE ? liveChannels : Collections.EMPTY_LIST);
        if (homeMode || mediaKind == MediaKind.MOVIE) {
            entries.addAll(movieEntries);
        }
        if (homeMode || mediaKind == MediaKind.SERIES) {
            entries.addAll(seriesEntries);
        }
        worker.execute(new ListFilterRunnable(this, entries, slugify(text), searchGeneration));
    }

    /**
     * For example, 130 matches with a page size of 60 show 60 cards; the rest wait for paging.
     */
    public final void showResults(ArrayList entries, boolean search) {
        filteredEntries = entries;
        visibleCount = Math.min(entries.size(), perfConfig.pageSize());
        refreshPage();
    }

    /** Hands the first visibleCount entries to the grid. */
    public final void refreshPage() {
        // Clamping first keeps subList in range when the list shrank; the copy keeps the adapter
        // from holding a view into filteredEntries.
        visibleCount = Math.min(visibleCount, filteredEntries.size());
        gridAdapter.setEntries(new ArrayList(filteredEntries.subList(0, visibleCount)), library.getFavoriteKeys());
    }

    /**
     * The grid replaces the overview and account panels, and its column count follows homeMode.
     */
    public final void showGrid() {
        binding.errorText.setVisibility(View.GONE);
        binding.reloadButton.setVisibility(View.GONE);
        binding.overviewLayout.setVisibility(View.GONE);
        binding.accountScroll.setVisibility(View.GONE);
        binding.gridList.setVisibility(View.VISIBLE);
        binding.gridList.setLayoutManager(homeMode ? homeSearchLayout : catalogLayout);
    }

    /**
     * The focus runnable is posted so it runs after the grid has handled the scroll request.
     */
    public final void scrollToStart() {
        binding.gridList.c0(0);
        binding.gridList.post(new FocusRunnable(this, 0, 1));
    }

    /** Draws the home section for categoryId, or the home search results while text is typed. */
    public final void refreshContent() {
        // Only the home mode has sections; in the tabs this does nothing.
        if (!homeMode) {
            return;
        }
        // Any non-blank text turns the home view into a search across all three kinds.
        if (!searchText().trim().isEmpty()) {
            searchCatalog(searchText());
            return;
        }
        binding.gridList.setVisibility(View.GONE);
        // The account section redraws the account and update status, scrolls to the top and posts
        // TaskRunnable 0 through refreshHandler.
        boolean config = "home_config".equals(categoryId);
        binding.accountScroll.setVisibility(config ? View.VISIBLE : View.GONE);
        binding.overviewLayout.setVisibility(config ? View.GONE : View.VISIBLE);
        if (config) {
            renderAccount();
            renderUpdateStatus();
            binding.accountScroll.post(new ScrollResetRunnable(this, 0));
            refreshHandler.post(new TaskRunnable(0, this));
            return;
        }
        // Same order as rowAdapters; the live row is cut to one page size, and an empty row is
        // hidden.
        List[] rows = {library.getResumeList(), library.getFavorites(), continueEntries, favoriteEntries,
                liveChannels.subList(0, Math.min(liveChannels.size(), perfConfig.pageSize()))};
        RecyclerView[] views = {binding.continueRow, binding.favoritesRow, binding.moviesRow, binding.seriesRow, binding.liveRow};
        HashSet<String> favorites = library.getFavoriteKeys();
        for (int i = 0; i < rows.length; i++) {
            rowAdapters[i].setEntries(new ArrayList(rows[i]), favorites);
            views[i].setVisibility(rows[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
        // For example, with an empty resume list and two favourites, the first favourite becomes
        // the hero and stays until heroEntry is cleared.
        if (heroEntry == null) {
            // The live row gives the hero only once the home snapshot load has ended, so the hero
            // does not depend on which load ends first.
            for (List row : configRequested ? Arrays.copyOf(rows, rows.length - 1) : rows) {
                if (!row.isEmpty()) {
                    heroEntry = (MediaEntry) row.get(0);
                    break;
                }
            }
        }
        renderHero(heroEntry);
    }

    /** Starts the home snapshot load; SwitchRunnable 4 ends it either way. */
    public final void loadHomeSnapshot() {
        // On the repository's executor the snapshot loads with the catalog TTL; a result is posted
        // to the main thread as task 6, a failure is dropped, and SwitchRunnable 4 is posted after
        // both.
        configRequested = true;
        TmdbHomeRepository repository = configRepository;
        HomeItemListener listener = new HomeItemListener(this, 0);
        Credentials login = credentials;
        repository.executor.execute(() -> {
            try {
                HomeSnapshot snapshot = repository.loadHomeSnapshot(login, perfConfig.catalogTtlMs());
                repository.mainHandler.post(new BackgroundTask(repository, listener, snapshot, 6));
            } catch (Exception ignored) {
            }
            repository.mainHandler.post(new SwitchRunnable(repository, 4, listener));
        });
    }

    /**
     * Exactly one tab shows as selected for each mode combination.
     */
    public final void updateFilterButtons() {
        binding.homeTabButton.setSelected(homeMode);
        binding.liveTabButton.setSelected(!homeMode && !continueMode && mediaKind == MediaKind.LIVE);
        binding.moviesTabButton.setSelected(!homeMode && !continueMode && mediaKind == MediaKind.MOVIE);
        binding.seriesTabButton.setSelected(!homeMode && !continueMode && mediaKind == MediaKind.SERIES);
        binding.libraryTabButton.setSelected(continueMode);
    }

    /** Leaves the preview: the preview player is released and its panel hidden. */
    public final void resetPlayerUi() {
        // releasePlayer(true) also resets the preview texts before the panel hides.
        releasePlayer(true);
        binding.previewLayout.setVisibility(View.GONE);
    }

    /** Opens the category menu column again after a VOD category collapsed it. */
    public final void resetPadding() {
        // The menu width is 220 dp in pixels; for example a density of 2.0 gives 440 px, and
        // Math.round handles fractional densities.
        detailOpen = false;
        if (categoryAdapter.compact) {
            categoryAdapter.compact = false;
            categoryAdapter.c();
        }
        binding.menuHeaderLayout.setVisibility(View.VISIBLE);
        binding.menuFooterLayout.setVisibility(View.VISIBLE);
        binding.menuLayout.getLayoutParams().width = Math.round(getResources().getDisplayMetrics().density * 220.0F);
        binding.menuLayout.requestLayout();
    }

    /** Shows the parts of the content column the current mode uses. */
    public final void applyLayout() {
        // showGrid runs first so the grid is visible, then the preview and detail panels follow
        // the mode predicates.
        showGrid();
        binding.previewLayout.setVisibility(isPreviewMode() ? View.VISIBLE : View.GONE);
        binding.detailScroll.setVisibility(isVodMode() && selectedEntry != null && !heroHidden ? View.VISIBLE : View.GONE);
    }

    public final void applyPendingState() {
        binding.gridList.post(new FocusRunnable(this, 0, 1));
    }

    /**
     * The toggle runs only when the entry is a favourite, so this never adds one; the redraw then
     * follows the current mode.
     */
    public final void removeFavorite(MediaEntry entry) {
        if (library.getFavoriteKeys().contains(entry.key())) {
            library.toggleFavorite(entry);
        }
        if (continueMode) {
            loadContinueList();
        } else if (homeMode) {
            refreshContent();
        } else {
            refreshPage();
        }
    }

    /**
     * A null entry disables the play and open buttons and blanks the texts; otherwise the backdrop
     * is used, falling back to imageUrl when it is empty.
     */
    public final void renderHero(MediaEntry entry) {
        binding.heroPlayButton.setEnabled(entry != null);
        binding.heroOpenButton.setEnabled(entry != null);
        if (entry == null) {
            binding.heroTitleText.setText("");
            binding.heroMetaText.setText("");
            binding.heroUnfavoriteButton.setVisibility(View.GONE);
            return;
        }
        binding.heroTitleText.setText(entry.displayName());
        binding.heroMetaText.setText(entry.plot());
        ImageLoader.loadImage(entry.backdropUrl().isEmpty() ? entry.imageUrl() : entry.backdropUrl(), binding.heroImage, false);
        binding.heroUnfavoriteButton.setVisibility(library.getFavoriteKeys().contains(entry.key()) ? View.VISIBLE : View.GONE);
    }

    /** Opens the entry's details screen. */
    public final void openEntry(MediaEntry entry) {
        // The entry travels as JSON text in the "media" extra; any exception while building or
        // starting the intent is dropped and nothing opens.
        try {
            startActivity(new Intent(this, DetailsActivity.class).putExtra("media", entry.toJson().toString()));
        } catch (Exception ignored) {
        }
    }

    /** Fills the VOD detail panel; it shows unless the grid hid it. */
    public final void showDetails(MediaEntry entry) {
        // A null entry returns without touching the panel, so the previous details stay on screen.
        if (entry == null) {
            return;
        }
        binding.detailTitleText.setText(entry.displayName());
        binding.detailMetaText.setText(entry.year() + "  " + entry.genre());
        binding.detailPlotText.setText(entry.plot());
        ImageLoader.loadImage(entry.imageUrl(), binding.detailPosterImage, true);
        binding.detailUnfavoriteButton.setVisibility(library.getFavoriteKeys().contains(entry.key()) ? View.VISIBLE : View.GONE);
        binding.detailScroll.setVisibility(heroHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * The selection is drawn at once and the follow-up runnable is posted to run after the current
     * event.
     */
    public final void selectEntry(MediaEntry entry) {
        selectedEntry = entry;
        showDetails(entry);
        mainHandler.post(new PlaybackStartRunnable(this, entry, 1));
    }

    /**
     * Each call cancels the previous start, so only an entry still focused 450 ms later plays; for
     * example, three channels focused 200 ms apart start only the third, 450 ms after its focus.
     */
    public final void schedulePreview(MediaEntry entry) {
        if (previewRunnable != null) {
            mainHandler.removeCallbacks(previewRunnable);
        }
        previewRunnable = new PlaybackStartRunnable(this, entry, 0);
        mainHandler.postDelayed(previewRunnable, 450);
    }

    /**
     * Also cancels pendingTask, so no preview work remains queued.
     */
    public final void cancelPreview() {
        if (previewRunnable != null) {
            mainHandler.removeCallbacks(previewRunnable);
            previewRunnable = null;
        }
        cancelPendingTask();
    }

    public final void cancelPendingTask() {
        if (pendingTask != null) {
            mainHandler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

    public final void clearPreview() {
        resetPlayerUi();
    }

    /** Releases the preview player; resetUi also puts the preview panel back to its idle look. */
    public final void releasePlayer(boolean resetUi) {
        // cancelPreview runs first so no queued preview start is left after the release;
        // previewEntry is cleared in every case.
        cancelPreview();
        if (player != null) {
            player.O();
            player = null;
            binding.previewPlayer.setPlayer(null);
        }
        previewEntry = null;
        if (resetUi) {
            binding.previewProgress.setVisibility(View.GONE);
            binding.previewImage.setVisibility(View.VISIBLE);
            binding.previewTitleText.setText("");
            binding.previewStatusText.setText("");
        }
    }

    /** The preview player, made on first use. */
    public final W.D_2 createPlayer() {
        // The listener is attached only when the player is made, so repeated calls do not add
        // listeners; the player view is shown on every call.
        if (player == null) {
            player = new W.D_2(new W.n_2(this));
            player.m.a(new PreviewPlayerListener(this, player));
            binding.previewPlayer.setPlayer(player);
        }
        binding.previewPlayer.setVisibility(View.VISIBLE);
        return player;
    }

    /** Queues an entry for its details; first puts it at the front. */
    public final void queueEntryFetch(MediaEntry entry, boolean first) {
        // A key already seen returns early; first puts the entry ahead of everything waiting.
        if (!fetchKeys.add(entry.key())) {
            return;
        }
        if (first) {
            fetchQueue.addFirst(entry);
        } else {
            fetchQueue.addLast(entry);
        }
        drainFetchQueue();
    }

    /** Queues the shown VOD cards that lack an image or a plot. */
    public final void prefetchVisible() {
        // Only the visible slice is checked, so cards beyond the page are fetched once paging
        // shows them.
        for (int i = 0; i < visibleCount; i++) {
            MediaEntry entry = (MediaEntry) filteredEntries.get(i);
            if (entry.imageUrl().isEmpty() || entry.plot().isEmpty()) {
                queueEntryFetch(entry, false);
            }
        }
    }

    /** Runs queued detail fetches, two at a time. */
    public final void drainFetchQueue() {
        // For example, with five entries queued and none running, two fetches start and three wait
        // for a later call of this method.
        while (fetchesRunning < 2 && !fetchQueue.isEmpty()) {
            MediaEntry entry = fetchQueue.pollFirst();
            fetchesRunning++;
            fetchPool.loadStreamInfo(credentials, entry, new MediaEntryCallback(this, entry));
        }
    }

    /** Checks latest.php for an update; only a user's check reports its failure. */
    public final void loadProfile(boolean userInitiated) {
        // The checking state is drawn before the task starts, so the button is disabled while it
        // runs; the flag travels in SelectionBuilder.
        updateChecking = true;
        renderUpdateStatus();
        worker.execute(new UpdateCheckTask(updateState, new SelectionBuilder(this, userInitiated), 0));
    }

    /** Reloads the account profile. */
    public final void loadRenewStatus(boolean userInitiated) {
        // The renew button stays disabled and the progress bar shows until the account result is
        // handled.
        profileLoading = true;
        binding.accountProgress.setVisibility(View.VISIBLE);
        binding.renewButton.setEnabled(false);
        binding.accountMessageText.setVisibility(View.GONE);
        fetchPool.executor.execute(new BackgroundTask(fetchPool, credentials, new SelectionBuilder(this, userInitiated), 4));
    }

    /**
     * expiresAt is in seconds and multiplied by 1000 for Date; zero or less shows "-".
     */
    public final void renderAccount() {
        VpnProfileState status = accountStatus;
        if (status == null) {
            return;
        }
        binding.accountDetailsLayout.setVisibility(View.VISIBLE);
        binding.accountUserText.setText(getString(R.string.account_user, status.username));
        binding.accountStatusText.setText(getString(R.string.account_status, status.status));
        binding.accountExpiryText.setText(getString(R.string.account_expiry,
                status.expiresAt <= 0 ? "-" : DateFormat.getDateInstance().format(new Date(status.expiresAt * 1000L))));
        binding.accountConnectionsText.setText(getString(R.string.account_connections, status.activeConnections, status.maxConnections));
        renderVpnStatus();
    }

    /**
     * Hidden when no account is loaded or its VPN profile is not configured; states 3 and 4 offer
     * stop, anything else start.
     */
    public final void renderVpnStatus() {
        boolean available = accountStatus != null && accountStatus.vpnProfile.isConfigured();
        binding.vpnButton.setVisibility(available ? View.VISIBLE : View.GONE);
        binding.vpnStatusText.setVisibility(available ? View.VISIBLE : View.GONE);
        if (!available) {
            return;
        }
        int state = vpnHelper.state();
        boolean running = state == 3 || state == 4;
        binding.vpnButton.setText(running ? R.string.vpn_stop : R.string.vpn_start);
        binding.vpnStatusText.setText(state == 4 ? R.string.vpn_connected : state == 3 ? R.string.vpn_connecting : R.string.vpn_off);
    }

    /** Starts the VPN profile once the user has consented. */
    public final void startVpnSetup() {
        try {
            vpnHelper.start();
        } catch (Exception e) {
            Toast.makeText(this, R.string.vpn_error, Toast.LENGTH_SHORT).show();
        }
        renderVpnStatus();
        refreshHandler.post(new TaskRunnable(0, this));
    }

    public final void renderUpdateStatus() {
        // For example, a count of 21001 is above 21000 and offers the download; checking wins over
        // every other text, and a finished check with no newer version shows "none".
        boolean available = updateInfo != null && updateInfo.count > VERSION_CODE;
        if (updateChecking) {
            binding.updateStatusText.setText(R.string.update_checking);
        } else if (available) {
            binding.updateStatusText.setText(getString(R.string.update_available, updateInfo.lock));
        } else if (updateInfo != null || updateChecked) {
            binding.updateStatusText.setText(R.string.update_none);
        } else {
            binding.updateStatusText.setText("");
        }
        binding.updateButton.setText(available ? R.string.update_download : R.string.update_check);
        binding.updateButton.setEnabled(!updateChecking);
    }

    /** Opens the installer for the finished download, after the unknown-sources permission. */
    public final void installDownloadedApk() {
        // Without the permission on API 26 and later, the settings screen opens and pendingInstall
        // stays as it is, so onResume retries after the user returns.
        if (Build.VERSION.SDK_INT >= 26 && !getPackageManager().canRequestPackageInstalls()) {
            startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())));
            return;
        }
        Uri apk = ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).getUriForDownloadedFile(downloadId);
        // An unknown download id or missing file returns without clearing pendingInstall.
        if (apk == null) {
            return;
        }
        pendingInstall = false;
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Plays the live channel whose name holds the given one, once the live channels are there. */
    public final void searchAndPlay(String channelName) {
        // Only the latest name waits; runPendingSearch plays it once the channels are loaded.
        pendingChannel = channelName;
        loadLiveCatalog();
    }

    public final void playChannel(String channelName) {
        // The first channel in list order whose name key contains the wanted key plays; for
        // example "News 24" gives "news-24", found in "uk-news-24-hd", and an empty key matches
        // the first channel.
        String key = slugify(channelName);
        for (Object element : liveChannels) {
            MediaEntry entry = (MediaEntry) element;
            if (slugify(entry.displayName()).contains(key)) {
                startActivity(PlayerActivity.createIntent(this, entry, Collections.singletonList(entry), 0));
                return;
            }
        }
        Toast.makeText(this, getString(R.string.channel_not_found, channelName), Toast.LENGTH_SHORT).show();
    }
}
