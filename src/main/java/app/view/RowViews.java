/*
 * Keeps direct references to the widgets of one row, with two constructors for two different sets
 * of widget types. Several fields are typed as plain View so either constructor's arguments fit,
 * and each constructor assigns all thirteen fields, as their final declarations require.
 */
package app.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

public final class RowViews {
        /**
         * rootView, thumbnail, playerView, listView and progressBar are typed View, so they may
         * hold a TextView, ImageView, PlayerView, RecyclerView, ProgressBar, FrameLayout or Button
         * depending on which constructor ran.
         */
        public final View rootView;
        public final TextView titleText;
        public final TextView messageText;
        public final View thumbnail;
        public final TextView actionText;
        public final View playerView;
        public final View listView;
        public final View progressBar;
        public final Button retryButton;
        public final LinearLayout buttonRow;
        public final Button primaryButton;
        public final LinearLayout footerLinearLayout;
        public final Button secondaryButton;

        // layout не сохраняется в полях.
        public RowViews(
                LinearLayout layout,
                Button primaryButton,
                TextView titleText,
                TextView messageText,
                ImageView thumbnail,
                TextView rootView,
                TextView playerView,
                RecyclerView listView,
                ProgressBar progressBar,
                TextView actionText,
                LinearLayout footerLinearLayout,
                Button secondaryButton,
                Button retryButton,
                LinearLayout buttonRow
        ) {
            // titleText, messageText, rootView, playerView and actionText are all TextView in this
            // constructor, so swapping any two of them still compiles.
            this.rootView = rootView;
            this.titleText = titleText;
            this.messageText = messageText;
            this.thumbnail = thumbnail;
            this.playerView = playerView;
            this.listView = listView;
            this.progressBar = progressBar;
            this.retryButton = retryButton;
            this.buttonRow = buttonRow;
            this.primaryButton = primaryButton;
            this.actionText = actionText;
            this.footerLinearLayout = footerLinearLayout;
            this.secondaryButton = secondaryButton;
        }

    /**
     * Seven of these parameters are Button, including actionText, thumbnail, listView and
     * progressBar, so only their order keeps them apart; actionText accepts a Button because
     * Button extends TextView.
     */
    public RowViews(FrameLayout rootView, Button primaryButton, Button secondaryButton, Button retryButton, TextView titleText, LinearLayout footerLinearLayout, LinearLayout buttonRow, TextView messageText, PlayerView playerView, Button actionText, Button thumbnail, Button listView, Button progressBar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.retryButton = retryButton;
        this.titleText = titleText;
        this.footerLinearLayout = footerLinearLayout;
        this.buttonRow = buttonRow;
        this.messageText = messageText;
        this.playerView = playerView;
        this.actionText = actionText;
        this.thumbnail = thumbnail;
        this.listView = listView;
        this.progressBar = progressBar;
    }
}
