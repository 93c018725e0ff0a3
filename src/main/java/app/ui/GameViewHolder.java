package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b1.h0_2;

/**
 * Holds one game row's views. Each id must exist in the inflated layout, or findViewById leaves
 * that field null.
 */
public final class GameViewHolder extends h0_2 {
   public final ImageView awayLogoView;
   public final LinearLayout channelsLayout;
   public final TextView leagueView;
   public final ImageView homeLogoView;
   public final TextView timeView;
   public final TextView matchView;

   public GameViewHolder(View itemView) {
      super(itemView);
      this.leagueView = (TextView)itemView.findViewById(2131361983);
      this.timeView = (TextView)itemView.findViewById(2131361985);
      this.matchView = (TextView)itemView.findViewById(2131361984);
      this.homeLogoView = (ImageView)itemView.findViewById(2131361982);
      this.awayLogoView = (ImageView)itemView.findViewById(2131361980);
      this.channelsLayout = (LinearLayout)itemView.findViewById(2131361981);
   }
}
