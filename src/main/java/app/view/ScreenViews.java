/*
 * Groups every widget of one screen into public final fields so other code can use them directly
 * once built. The single constructor receives all of them by position and assigns each to the
 * field of the same name, creating nothing, checking nothing and wiring no listeners. Because most
 * types repeat, the parameter order is the main safeguard, and the comments below mark where the
 * compiler helps and where it cannot.
 */
package app.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no behaviour beyond construction: the fields cannot be reassigned afterwards, though the
 * widgets they refer to remain mutable.
 */
public final class ScreenViews {
    /**
     * rootLayout is one of nine LinearLayout fields, with toolbarLayout, previewLayout,
     * playlistLayout, accountDetailsLayout, menuHeaderLayout, overviewLayout, menuLayout and
     * menuFooterLayout, so a misordered layout argument compiles.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout toolbarLayout;
    /**
     * One of fifteen Button fields. Android's Button extends TextView, so a Button passed one slot
     * off also fits any of the 26 TextView parameters, widening the set of mistakes the compiler
     * accepts.
     */
    public final Button liveTabButton;
    /**
     * detailPosterImage, previewImage and heroImage are the three ImageView slots; ImageButton
     * extends ImageView, so the logoutButton widget would also be accepted in any of them.
     */
    public final ImageView detailPosterImage;
    public final Button detailOpenButton;
    public final TextView heroTitleText;
    public final Button seriesTabButton;
    public final TextView heroMetaText;
    public final FrameLayout contentFrame;
    public final TextView detailTitleText;
    public final TextView detailMetaText;
    public final TextView detailPlotText;
    public final RecyclerView categoryList;
    public final TextView errorText;
    public final TextView accountExpiryText;
    public final ImageView previewImage;
    public final ProgressBar previewProgress;
    public final TextView previewTitleText;
    public final LinearLayout previewLayout;
    public final PlayerView previewPlayer;
    public final TextView previewStatusText;
    public final ProgressBar bufferSpinner;
    public final Button moviesTabButton;
    public final TextView chapterText;
    public final ScrollView accountScroll;
    public final RecyclerView gridList;
    public final FrameLayout overlayFrame;
    public final TextView hintText;
    public final LinearLayout playlistLayout;
    public final RecyclerView continueRow;
    public final LinearLayout accountDetailsLayout;
    public final RecyclerView favoritesRow;
    public final LinearLayout menuHeaderLayout;
    public final ScrollView detailScroll;
    public final RecyclerView moviesRow;
    public final LinearLayout overviewLayout;
    public final TextView scheduleEmptyText;
    public final RecyclerView scheduleList;
    public final ProgressBar scheduleProgress;
    public final ImageView heroImage;
    public final Button heroPlayButton;
    public final Button heroUnfavoriteButton;
    public final TextView ratingText;
    public final Button heroOpenButton;
    public final TextView channelText;
    public final TextView tagText;
    public final RecyclerView seriesRow;
    public final TextView searchHint;
    public final RecyclerView liveRow;
    public final TextView trendingText;
    public final ImageButton logoutButton;
    public final Button homeTabButton;
    public final Button reloadButton;
    public final ProgressBar accountProgress;
    public final Button detailUnfavoriteButton;
    public final Button libraryTabButton;
    public final TextView captionText;
    public final LinearLayout menuLayout;
    public final TextView durationHint;
    public final Button accountTabButton;
    public final TextView accountConnectionsText;
    public final TextView accountUserText;
    public final EditText searchInput;
    public final Button vpnButton;
    public final RecyclerView messageList;
    public final LinearLayout menuFooterLayout;
    public final Button updateButton;
    public final TextView accountStatusText;
    public final TextView accountMessageText;
    public final TextView updateStatusText;
    public final Button renewButton;
    public final TextView vpnStatusText;
    /**
     * legalText closes both the field list and the constructor; adding a widget means adding a
     * field, a parameter and an assignment, and a final field left unassigned stops the build, but
     * a parameter placed at the wrong position does not.
     */
    public final TextView legalText;

    /**
     * All 73 views are passed by position. Many neighbours share a type (detailTitleText, detailMetaText and
     * detailPlotText are all TextView), so swapping two arguments still compiles and only shows at
     * runtime as content in the wrong view.
     */
    public ScreenViews(
            LinearLayout rootLayout,
            Button liveTabButton,
            ImageView detailPosterImage,
            Button detailOpenButton,
            TextView heroTitleText,
            Button seriesTabButton,
            TextView heroMetaText,
            FrameLayout contentFrame,
            TextView detailTitleText,
            TextView detailMetaText,
            TextView detailPlotText,
            RecyclerView categoryList,
            LinearLayout toolbarLayout,
            TextView errorText,
            TextView accountExpiryText,
            ImageView previewImage,
            ProgressBar previewProgress,
            TextView previewTitleText,
            LinearLayout previewLayout,
            PlayerView previewPlayer,
            TextView previewStatusText,
            ProgressBar bufferSpinner,
            Button moviesTabButton,
            TextView chapterText,
            ScrollView accountScroll,
            RecyclerView gridList,
            FrameLayout overlayFrame,
            TextView hintText,
            LinearLayout playlistLayout,
            RecyclerView continueRow,
            LinearLayout accountDetailsLayout,
            RecyclerView favoritesRow,
            LinearLayout menuHeaderLayout,
            ScrollView detailScroll,
            RecyclerView moviesRow,
            LinearLayout overviewLayout,
            TextView scheduleEmptyText,
            RecyclerView scheduleList,
            ProgressBar scheduleProgress,
            ImageView heroImage,
            Button heroPlayButton,
            Button heroUnfavoriteButton,
            TextView ratingText,
            Button heroOpenButton,
            TextView channelText,
            TextView tagText,
            RecyclerView seriesRow,
            TextView searchHint,
            RecyclerView liveRow,
            TextView trendingText,
            ImageButton logoutButton,
            Button homeTabButton,
            Button reloadButton,
            ProgressBar accountProgress,
            Button detailUnfavoriteButton,
            Button libraryTabButton,
            TextView captionText,
            LinearLayout menuLayout,
            TextView durationHint,
            Button accountTabButton,
            TextView accountConnectionsText,
            TextView accountUserText,
            EditText searchInput,
            Button vpnButton,
            RecyclerView messageList,
            LinearLayout menuFooterLayout,
            Button updateButton,
            TextView accountStatusText,
            TextView accountMessageText,
            TextView updateStatusText,
            Button renewButton,
            TextView vpnStatusText,
            TextView legalText
    ) {
        // Each argument is stored exactly as received, with no null check, so a null or wrong view
        // is only noticed when code later reads the field.
        this.rootLayout = rootLayout;
        // toolbarLayout is the 13th argument, between categoryList and errorText, though it is
        // declared second; callers must follow the parameter list, not the field order.
        this.toolbarLayout = toolbarLayout;
        this.liveTabButton = liveTabButton;
        this.detailPosterImage = detailPosterImage;
        this.detailOpenButton = detailOpenButton;
        this.heroTitleText = heroTitleText;
        this.seriesTabButton = seriesTabButton;
        this.heroMetaText = heroMetaText;
        this.contentFrame = contentFrame;
        // The detail text trio sits between contentFrame, a FrameLayout, and categoryList, a
        // RecyclerView, so an off-by-one shift at either end fails to compile while swaps inside
        // the trio do not.
        this.detailTitleText = detailTitleText;
        this.detailMetaText = detailMetaText;
        this.detailPlotText = detailPlotText;
        // categoryList is one of nine RecyclerView arguments, alongside gridList, continueRow,
        // favoritesRow, moviesRow, scheduleList, seriesRow, liveRow and messageList.
        // Their positions are the only thing telling them apart.
        this.categoryList = categoryList;
        // From errorText to legalText the fields are declared in exactly the parameter order, so
        // for that stretch the two lists can be compared side by side.
        this.errorText = errorText;
        this.accountExpiryText = accountExpiryText;
        this.previewImage = previewImage;
        // previewProgress, bufferSpinner, scheduleProgress and accountProgress are all ProgressBar,
        // so the compiler cannot catch them being passed in the wrong order.
        this.previewProgress = previewProgress;
        this.previewTitleText = previewTitleText;
        this.previewLayout = previewLayout;
        // previewPlayer is the only PlayerView argument, so a misplaced value here fails to compile.
        this.previewPlayer = previewPlayer;
        this.previewStatusText = previewStatusText;
        this.bufferSpinner = bufferSpinner;
        this.moviesTabButton = moviesTabButton;
        this.chapterText = chapterText;
        // accountScroll and detailScroll are both ScrollView, and contentFrame and overlayFrame are
        // both FrameLayout, so each pair is interchangeable to the compiler.
        this.accountScroll = accountScroll;
        this.gridList = gridList;
        this.overlayFrame = overlayFrame;
        this.hintText = hintText;
        this.playlistLayout = playlistLayout;
        this.continueRow = continueRow;
        this.accountDetailsLayout = accountDetailsLayout;
        this.favoritesRow = favoritesRow;
        this.menuHeaderLayout = menuHeaderLayout;
        this.detailScroll = detailScroll;
        this.moviesRow = moviesRow;
        this.overviewLayout = overviewLayout;
        this.scheduleEmptyText = scheduleEmptyText;
        this.scheduleList = scheduleList;
        this.scheduleProgress = scheduleProgress;
        this.heroImage = heroImage;
        // heroPlayButton, heroUnfavoriteButton and heroOpenButton are separated only by
        // ratingText; the three can be swapped among themselves unnoticed, and any one of them
        // dropped into the ratingText slot also compiles.
        this.heroPlayButton = heroPlayButton;
        this.heroUnfavoriteButton = heroUnfavoriteButton;
        this.ratingText = ratingText;
        this.heroOpenButton = heroOpenButton;
        // channelText and tagText are adjacent TextView parameters followed by seriesRow, a
        // RecyclerView, so a shift across that boundary fails to compile while swapping the two
        // texts does not.
        this.channelText = channelText;
        this.tagText = tagText;
        this.seriesRow = seriesRow;
        this.searchHint = searchHint;
        this.liveRow = liveRow;
        this.trendingText = trendingText;
        // logoutButton is an ImageButton, which in Android extends ImageView rather than Button, so
        // it is the one button slot that rejects a Button argument.
        this.logoutButton = logoutButton;
        // homeTabButton and reloadButton are consecutive Button parameters, so swapping them
        // compiles and leaves each widget stored in the other's field.
        this.homeTabButton = homeTabButton;
        this.reloadButton = reloadButton;
        this.accountProgress = accountProgress;
        this.detailUnfavoriteButton = detailUnfavoriteButton;
        this.libraryTabButton = libraryTabButton;
        this.captionText = captionText;
        this.menuLayout = menuLayout;
        this.durationHint = durationHint;
        this.accountTabButton = accountTabButton;
        // accountConnectionsText and accountUserText are consecutive TextView parameters, as are
        // accountStatusText, accountMessageText and updateStatusText further down, so neither
        // group is protected against reordering.
        this.accountConnectionsText = accountConnectionsText;
        this.accountUserText = accountUserText;
        // searchInput is typed EditText, so a plain TextView will not fit here, while an EditText
        // would still be accepted by any of the TextView slots.
        this.searchInput = searchInput;
        // vpnButton and updateButton are separated by messageList and menuFooterLayout, whose
        // distinct types reject a one-place shift of either button.
        this.vpnButton = vpnButton;
        this.messageList = messageList;
        this.menuFooterLayout = menuFooterLayout;
        this.updateButton = updateButton;
        this.accountStatusText = accountStatusText;
        this.accountMessageText = accountMessageText;
        this.updateStatusText = updateStatusText;
        // renewButton is the last Button parameter; vpnStatusText and legalText after it are
        // TextView, so a Button shifted one place to the right still compiles.
        this.renewButton = renewButton;
        this.vpnStatusText = vpnStatusText;
        this.legalText = legalText;
    }
}
