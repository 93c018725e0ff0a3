package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b1.h0_2;

/**
 * Holds one media row's views. Each id must exist in the row layout, or findViewById leaves that
 * field null.
 */
public final class MediaViewHolder extends h0_2 {
   public final ImageView posterView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView badgeView;
   public final ProgressBar progressBar;

   public MediaViewHolder(View itemView) {
      super(itemView);
      this.posterView = (ImageView)itemView.findViewById(2131362055);
      this.titleView = (TextView)itemView.findViewById(2131362029);
      this.subtitleView = (TextView)itemView.findViewById(2131361971);
      this.badgeView = (TextView)itemView.findViewById(2131362066);
      this.progressBar = (ProgressBar)itemView.findViewById(2131362048);
   }
}
