/*
 * Holds the poster, title, two further text views and the progress bar of one media item, all
 * found once by id when the holder is created.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b1.h0_2;

import xyz.lorbedor.vizziongood.R;

public final class MediaViewHolder extends h0_2 {
   public final ImageView posterView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView badgeView;
   public final ProgressBar progressBar;

   public MediaViewHolder(View itemView) {
      super(itemView);
      this.posterView = itemView.findViewById(R.id.poster);
      this.titleView = itemView.findViewById(R.id.media_title);
      // The field names differ from their layout ids: subtitleView uses favorite_mark, and
      // badgeView uses rating_badge.
      this.subtitleView = itemView.findViewById(R.id.favorite_mark);
      this.badgeView = itemView.findViewById(R.id.rating_badge);
      this.progressBar = itemView.findViewById(R.id.play_progress);
   }
}
