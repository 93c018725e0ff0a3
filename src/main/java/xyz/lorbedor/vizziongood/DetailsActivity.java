/*
 * Shows one media entry passed as JSON in the "media" intent extra: title, plot, a meta line,
 * poster, a favorite label and, for non-series entries, a watch or resume label. onCreate binds
 * the layout into a RowViews holder, parses the entry, requires saved credentials and opens a
 * MediaRepository before bindDetails reads from it, finishing at once if the entry or credentials
 * are missing. Non-series entries then request stream info through the ApiClient, while series
 * entries get a grid adapter and an episode load, both reporting through DetailsCallback. onResume
 * refreshes the repository-backed labels, and onDestroy shuts the ApiClient down.
 */
package xyz.lorbedor.vizziongood;

import app.catalog.ApiClient;
import app.catalog.MediaLoader;

import app.home.callbacks.CredentialStore;
import app.home.callbacks.DetailsCallback;
import app.home.callbacks.DetailsClickListener;
import app.home.callbacks.DispatchRunnable;

import app.media.store.MediaRepository;

import app.ui.ImageLoader;
import app.ui.MediaRowAdapter;

import app.view.RowViews;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.emoji2.text.r_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e.ActivityBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaEntry;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class DetailsActivity extends ActivityBase {
    /**
     * Case-insensitive (flag 2) match of a leading "T", a season number captured as group 1,
     * whitespace and an "E"; for example "t2 e05 Pilot" matches with group 1 equal to "2".
     */
    public static final Pattern SEASON_EPISODE_PATTERN = Pattern.compile("^T(\\d+)\\s+E", 2);
    public Credentials credentials;
    /**
     * entry and store stay null when onCreate finishes early, which is why onResume checks them
     * before refreshing.
     */
    public MediaEntry entry;
    public RowViews views;
    public MediaRepository store;
    public MediaRowAdapter adapter;
    /**
     * One runner per activity; onDestroy marks it closed, shuts its executor down and clears its
     * main-thread handler, so it is not usable after that.
     */
    public final ApiClient taskRunner = new ApiClient(2);
    public final ArrayList items = new ArrayList<>();

    /**
     * Formats a millisecond count as minutes:seconds, or as hours:minutes from one hour up,
     * dropping the seconds then; sub-second remainders are truncated and negative input is clamped
     * to 0.
     */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0L, millis / 1000);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        Locale locale = Locale.getDefault();
        // Examples: 125000 gives 2 min 5 s, "2:05"; 3725000 is 3725 s, so hours 1 and minutes 2
        // give "1:02"; -500 divides to 0 and gives "0:00".
        return hours > 0 ? String.format(locale, "%d:%02d", Long.valueOf(hours), Long.valueOf(minutes)) : String.format(locale, "%d:%02d", Long.valueOf(minutes), Long.valueOf(seconds));
    }

    /**
     * Rounds dp times density to the nearest pixel: 10 dp at density 2.625 is 26.25, so 26.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    @Override // e.ActivityBase
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so the whole tree becomes the content view below.
        View root = getLayoutInflater().inflate(R.layout.activity_details, null, false);
        // missingId always names the view being looked up, so if any lookup returns null the
        // nested checks fall through to the exception at the end with that id.
        int missingId = R.id.details_back;
        Button backButton = r_2.I(root, R.id.details_back);
        if (backButton != null) {
            missingId = R.id.details_meta;
            TextView metaText = r_2.I(root, R.id.details_meta);
            if (metaText != null) {
                missingId = R.id.details_plot;
                TextView plotText = r_2.I(root, R.id.details_plot);
                if (plotText != null) {
                    missingId = R.id.details_poster;
                    ImageView posterImage = r_2.I(root, R.id.details_poster);
                    if (posterImage != null) {
                        missingId = R.id.details_title;
                        TextView titleText = r_2.I(root, R.id.details_title);
                        if (titleText != null) {
                            missingId = R.id.episode_count;
                            TextView episodeCountText = r_2.I(root, R.id.episode_count);
                            if (episodeCountText != null) {
                                missingId = R.id.episode_list;
                                RecyclerView episodeList = r_2.I(root, R.id.episode_list);
                                if (episodeList != null) {
                                    missingId = R.id.episode_progress;
                                    ProgressBar episodeProgress = r_2.I(root, R.id.episode_progress);
                                    if (episodeProgress != null) {
                                        missingId = R.id.episode_status;
                                        TextView episodeStatusText = r_2.I(root, R.id.episode_status);
                                        if (episodeStatusText != null) {
                                            missingId = R.id.episodes_section;
                                            LinearLayout episodesSection = r_2.I(root, R.id.episodes_section);
                                            if (episodesSection != null) {
                                                missingId = R.id.favorite_toggle;
                                                Button favoriteButton = r_2.I(root, R.id.favorite_toggle);
                                                if (favoriteButton != null) {
                                                    missingId = R.id.play_button;
                                                    Button playButton = r_2.I(root, R.id.play_button);
                                                    if (playButton != null) {
                                                        missingId = R.id.season_row;
                                                        LinearLayout seasonRow = r_2.I(root, R.id.season_row);
                                                        if (seasonRow != null) {
                                                            // Bound only after every lookup succeeded; the root
                                                            // is cast to LinearLayout, so the layout's root must
                                                            // be one.
                                                            this.views = new RowViews((LinearLayout) root, backButton, metaText, plotText, posterImage, titleText, episodeCountText, episodeList, episodeProgress, episodeStatusText, episodesSection, favoriteButton, playButton, seasonRow);
                                                            setContentView(root);
                                                            // Sticky-immersive fullscreen hides the status and
                                                            // navigation bars, which reappear only transiently
                                                            // on a swipe.
                                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                                            try {
                                                                // A missing extra, malformed JSON or any failure
                                                                // inside MediaEntry.fromJson lands in the catch and
                                                                // closes the screen before credentials or the
                                                                // repository are touched.
                                                                this.entry = MediaEntry.fromJson(new JSONObject(getIntent().getStringExtra("media")));
                                                            } catch (Exception e) {
                                                                finish();
                                                                return;
                                                            }
                                                            // Both load paths below pass these credentials, so
                                                            // with none saved the screen closes instead.
                                                            Credentials savedCredentials = new CredentialStore(this, 1).getSavedCredentials();
                                                            this.credentials = savedCredentials;
                                                            if (savedCredentials == null) {
                                                                finish();
                                                                return;
                                                            }
                                                            // Must exist before bindDetails, whose favorite and
                                                            // resume updates read from it.
                                                            this.store = new MediaRepository(this);
                                                            bindDetails();
                                                            // The three listeners share one class and differ
                                                            // only by index; secondaryButton is the one whose
                                                            // text updateFavoriteButton sets, and retryButton
                                                            // carries the watch or resume label.
                                                            this.views.primaryButton.setOnClickListener(new DetailsClickListener(this, 0));
                                                            this.views.secondaryButton.setOnClickListener(new DetailsClickListener(this, 1));
                                                            this.views.retryButton.setOnClickListener(new DetailsClickListener(this, 2));
                                                            // Non-series entries skip the episode grid: stream
                                                            // info loads with callback 0, the footer section is
                                                            // hidden and focus goes to retryButton.
                                                            if (this.entry.kind() != MediaKind.SERIES) {
                                                                this.taskRunner.loadStreamInfo(this.credentials, this.entry, new DetailsCallback(this, 0));
                                                                this.views.footerLinearLayout.setVisibility(View.GONE);
                                                                this.views.retryButton.requestFocus();
                                                                return;
                                                            }
                                                            // Series entries show the footer section and hide
                                                            // retryButton, whose label updateWatchProgress
                                                            // leaves untouched for them.
                                                            this.views.footerLinearLayout.setVisibility(View.VISIBLE);
                                                            this.views.retryButton.setVisibility(View.GONE);
                                                            // Two to four columns depending on the screen width in dp
                                                            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                                            // Width in dp minus 540, divided by 170 and clamped:
                                                            // 1920 px at density 2 is 960 dp, (960 - 540) / 170
                                                            // = 2 columns; 1280 px at density 1 gives 740 / 170
                                                            // = 4; 720 dp gives 1, raised to 2.
                                                            int columns = Math.max(2, Math.min(4, (((int) (displayMetrics.widthPixels / displayMetrics.density)) - 540) / 170));
                                                            // The adapter is created only on this series path,
                                                            // so showEpisodes, which uses it, depends on this
                                                            // branch having run.
                                                            this.adapter = new MediaRowAdapter(new DetailsCallback(this, 1));
                                                            ((RecyclerView) this.views.listView).setLayoutManager(new GridLayoutManager(columns));
                                                            ((RecyclerView) this.views.listView).setAdapter(this.adapter);
                                                            // The spinner and loading_episodes text are shown
                                                            // before the request is queued, so they are already
                                                            // visible while episodes load.
                                                            this.views.progressBar.setVisibility(View.VISIBLE);
                                                            this.views.actionText.setText(R.string.loading_episodes);
                                                            this.views.actionText.setVisibility(View.VISIBLE);
                                                            ApiClient runner = this.taskRunner;
                                                            runner.getClass();
                                                            // MediaLoader is the task run by the runner;
                                                            // DetailsCallback with index 2 receives its outcome.
                                                            runner.execute(new MediaLoader(runner, this.credentials, this.entry, 1), new DetailsCallback(this, 2));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // e.ActivityBase
    public final void onDestroy() {
        ApiClient runner = this.taskRunner;
        runner.closed = true;
        runner.executor.shutdownNow();
        runner.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override // e.ActivityBase
    public final void onResume() {
        super.onResume();
        // With entry or store still null from an early finish nothing is refreshed; otherwise both
        // labels are re-read each time the screen returns to the foreground.
        if (this.store == null || this.entry == null) {
            return;
        }
        updateFavoriteButton();
        updateWatchProgress();
    }

    /**
     * Fills the static fields from entry; each meta part is added only when present, a rating of
     * "0" counts as absent, and the duration is converted from seconds to milliseconds for
     * formatDuration.
     */
    public final void bindDetails() {
        ((TextView) this.views.rootView).setText(this.entry.displayName());
        // An empty plot falls back to the no_plot string.
        this.views.messageText.setText(this.entry.plot().isEmpty() ? getString(R.string.no_plot) : this.entry.plot());
        MediaEntry current = this.entry;
        ArrayList<CharSequence> metaParts = new ArrayList<>();
        if (!current.year().isEmpty()) {
            metaParts.add(current.year());
        }
        if (!current.genre().isEmpty()) {
            metaParts.add(current.genre());
        }
        if (!current.rating().isEmpty() && !"0".equals(current.rating())) {
            metaParts.add("\u2605 " + current.rating());
        }
        if (current.durationSeconds() > 0L) {
            metaParts.add(formatDuration(current.durationSeconds() * 1000L));
        }
        // Parts are joined with a spaced middle dot: year "2019", genre "Drama", rating "7.5" and
        // 5400 s give "2019  ·  Drama  ·  ★ 7.5  ·  1:30"; with no parts the line is empty.
        this.views.titleText.setText(TextUtils.join("  \u00b7  ", metaParts));
        ImageLoader.loadImage(this.entry.imageUrl(), (ImageView) this.views.thumbnail, true);
        updateFavoriteButton();
        updateWatchProgress();
    }

    public final void showEpisodes(List episodeList) {
        // The list and the repository's current favorite keys go to the adapter together, and the
        // count label below shows the list size.
        this.adapter.setEntries(episodeList, this.store.getFavoriteKeys());
        ((TextView) this.views.playerView).setText(getString(R.string.episodes_count, Integer.valueOf(episodeList.size())));
        ((RecyclerView) this.views.listView).c0(0);
        ((RecyclerView) this.views.listView).post(new DispatchRunnable(0, this));
    }

    public final void updateFavoriteButton() {
        TextView favoriteButton = this.views.secondaryButton;
        MediaRepository repository = this.store;
        MediaEntry current = this.entry;
        int label;
        synchronized (repository) {
            // The favorites JSON is read under the repository's own lock; the label is
            // remove_favorite when the entry's key is present, favorite_add otherwise.
            label = repository.loadJson("favorites").has(current.key()) ? R.string.remove_favorite : R.string.favorite_add;
        }
        favoriteButton.setText(label);
    }

    public final void updateWatchProgress() {
        // Series entries keep retryButton hidden, so its label is not updated for them.
        if (this.entry.kind() == MediaKind.SERIES) {
            return;
        }
        // The position is formatted as milliseconds: 754000 becomes 754 s, "12:34"; zero or
        // negative selects the plain watch label.
        long resumePosition = this.store.getResumePosition(this.entry);
        if (resumePosition > 0) {
            this.views.retryButton.setText(getString(R.string.continue_from, formatDuration(resumePosition)));
        } else {
            this.views.retryButton.setText(getString(R.string.watch));
        }
    }
}
