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
 * Holds final references to one screen's views. Each is set once in the constructor with no check,
 * so a null argument leaves a null field.
 */
public final class ScreenViews {
    public final LinearLayout rootLayout;
    public final LinearLayout toolbarLayout;
    public final Button confirmButton;
    public final ImageView avatarImage;
    public final Button closeButton;
    public final TextView titleText;
    public final Button shareButton;
    public final TextView subtitleText;
    public final FrameLayout contentFrame;
    public final TextView dateText;
    public final TextView authorText;
    public final TextView durationText;
    public final RecyclerView commentList;
    public final TextView viewCountText;
    public final TextView likeCountText;
    public final ImageView thumbnailImage;
    public final ProgressBar loadingSpinner;
    public final TextView errorText;
    public final LinearLayout bottomBar;
    public final PlayerView videoPlayer;
    public final TextView timeText;
    public final ProgressBar bufferSpinner;
    public final Button playButton;
    public final TextView chapterText;
    public final ScrollView mainScroll;
    public final RecyclerView relatedList;
    public final FrameLayout overlayFrame;
    public final TextView hintText;
    public final LinearLayout playlistLayout;
    public final RecyclerView playlistList;
    public final LinearLayout filterLayout;
    public final RecyclerView genreList;
    public final LinearLayout headerLayout;
    public final ScrollView detailScroll;
    public final RecyclerView suggestionList;
    public final LinearLayout emptyLayout;
    public final TextView emptyText;
    public final RecyclerView historyList;
    public final ProgressBar refreshSpinner;
    public final ImageView coverImage;
    public final Button likeButton;
    public final Button dislikeButton;
    public final TextView ratingText;
    public final Button subscribeButton;
    public final TextView channelText;
    public final TextView tagText;
    public final RecyclerView searchResults;
    public final TextView searchHint;
    public final RecyclerView trendingList;
    public final TextView trendingText;
    public final ImageButton backButton;
    public final Button menuButton;
    public final Button nextButton;
    public final ProgressBar uploadProgress;
    public final Button cancelButton;
    public final Button saveButton;
    public final TextView captionText;
    public final LinearLayout sidebarLayout;
    public final TextView durationHint;
    public final Button replyButton;
    public final TextView commentCountText;
    public final TextView userNameText;
    public final EditText commentInput;
    public final Button sendButton;
    public final RecyclerView messageList;
    public final LinearLayout composerLayout;
    public final Button attachButton;
    public final TextView statusText;
    public final TextView noticeText;
    public final TextView warningText;
    public final Button retryButton;
    public final TextView footerText;
    public final TextView legalText;

    /**
     * All 73 views are passed by position. Many neighbours share a type (dateText, authorText and
     * durationText are all TextView), so swapping two arguments still compiles and only shows at
     * runtime as content in the wrong view.
     */
    public ScreenViews(
            LinearLayout rootLayout,
            Button confirmButton,
            ImageView avatarImage,
            Button closeButton,
            TextView titleText,
            Button shareButton,
            TextView subtitleText,
            FrameLayout contentFrame,
            TextView dateText,
            TextView authorText,
            TextView durationText,
            RecyclerView commentList,
            LinearLayout toolbarLayout,
            TextView viewCountText,
            TextView likeCountText,
            ImageView thumbnailImage,
            ProgressBar loadingSpinner,
            TextView errorText,
            LinearLayout bottomBar,
            PlayerView videoPlayer,
            TextView timeText,
            ProgressBar bufferSpinner,
            Button playButton,
            TextView chapterText,
            ScrollView mainScroll,
            RecyclerView relatedList,
            FrameLayout overlayFrame,
            TextView hintText,
            LinearLayout playlistLayout,
            RecyclerView playlistList,
            LinearLayout filterLayout,
            RecyclerView genreList,
            LinearLayout headerLayout,
            ScrollView detailScroll,
            RecyclerView suggestionList,
            LinearLayout emptyLayout,
            TextView emptyText,
            RecyclerView historyList,
            ProgressBar refreshSpinner,
            ImageView coverImage,
            Button likeButton,
            Button dislikeButton,
            TextView ratingText,
            Button subscribeButton,
            TextView channelText,
            TextView tagText,
            RecyclerView searchResults,
            TextView searchHint,
            RecyclerView trendingList,
            TextView trendingText,
            ImageButton backButton,
            Button menuButton,
            Button nextButton,
            ProgressBar uploadProgress,
            Button cancelButton,
            Button saveButton,
            TextView captionText,
            LinearLayout sidebarLayout,
            TextView durationHint,
            Button replyButton,
            TextView commentCountText,
            TextView userNameText,
            EditText commentInput,
            Button sendButton,
            RecyclerView messageList,
            LinearLayout composerLayout,
            Button attachButton,
            TextView statusText,
            TextView noticeText,
            TextView warningText,
            Button retryButton,
            TextView footerText,
            TextView legalText
    ) {
        this.rootLayout = rootLayout;
        // toolbarLayout is the 13th argument, between commentList and viewCountText, though it is
        // declared second; callers must follow the parameter list, not the field order.
        this.toolbarLayout = toolbarLayout;
        this.confirmButton = confirmButton;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
        this.dateText = dateText;
        this.authorText = authorText;
        this.durationText = durationText;
        // commentList is one of nine RecyclerView arguments, alongside relatedList, playlistList,
        // genreList, suggestionList, historyList, searchResults, trendingList and messageList.
        // Their positions are the only thing telling them apart.
        this.commentList = commentList;
        this.viewCountText = viewCountText;
        this.likeCountText = likeCountText;
        this.thumbnailImage = thumbnailImage;
        // loadingSpinner, bufferSpinner, refreshSpinner and uploadProgress are all ProgressBar, so
        // the compiler cannot catch them being passed in the wrong order.
        this.loadingSpinner = loadingSpinner;
        this.errorText = errorText;
        this.bottomBar = bottomBar;
        // videoPlayer is the only PlayerView argument, so a misplaced value here fails to compile.
        this.videoPlayer = videoPlayer;
        this.timeText = timeText;
        this.bufferSpinner = bufferSpinner;
        this.playButton = playButton;
        this.chapterText = chapterText;
        // mainScroll and detailScroll are both ScrollView, and contentFrame and overlayFrame are
        // both FrameLayout, so each pair is interchangeable to the compiler.
        this.mainScroll = mainScroll;
        this.relatedList = relatedList;
        this.overlayFrame = overlayFrame;
        this.hintText = hintText;
        this.playlistLayout = playlistLayout;
        this.playlistList = playlistList;
        this.filterLayout = filterLayout;
        this.genreList = genreList;
        this.headerLayout = headerLayout;
        this.detailScroll = detailScroll;
        this.suggestionList = suggestionList;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.historyList = historyList;
        this.refreshSpinner = refreshSpinner;
        this.coverImage = coverImage;
        this.likeButton = likeButton;
        this.dislikeButton = dislikeButton;
        this.ratingText = ratingText;
        this.subscribeButton = subscribeButton;
        this.channelText = channelText;
        this.tagText = tagText;
        this.searchResults = searchResults;
        this.searchHint = searchHint;
        this.trendingList = trendingList;
        this.trendingText = trendingText;
        // backButton is an ImageButton, which in Android extends ImageView rather than Button, so
        // it is the one button slot that rejects a Button argument.
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.nextButton = nextButton;
        this.uploadProgress = uploadProgress;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.captionText = captionText;
        this.sidebarLayout = sidebarLayout;
        this.durationHint = durationHint;
        this.replyButton = replyButton;
        this.commentCountText = commentCountText;
        this.userNameText = userNameText;
        // commentInput is typed EditText, so a plain TextView will not fit here, while an EditText
        // would still be accepted by any of the TextView slots.
        this.commentInput = commentInput;
        this.sendButton = sendButton;
        this.messageList = messageList;
        this.composerLayout = composerLayout;
        this.attachButton = attachButton;
        this.statusText = statusText;
        this.noticeText = noticeText;
        this.warningText = warningText;
        this.retryButton = retryButton;
        this.footerText = footerText;
        this.legalText = legalText;
    }
}
