/*
 * Holds the views of one game row, looked up once by id when the holder is created so that
 * GameAdapter can fill them on every bind. channelsLayout is the container that GameAdapter clears
 * and refills with channel buttons.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b1.h0_2;

import xyz.lorbedor.vizziongood.R;

public final class GameViewHolder extends h0_2 {
   public final ImageView awayLogoView;
   public final LinearLayout channelsLayout;
   public final TextView leagueView;
   public final ImageView homeLogoView;
   public final TextView timeView;
   public final TextView matchView;

   public GameViewHolder(View itemView) {
      super(itemView);
      this.leagueView = itemView.findViewById(R.id.game_league);
      this.timeView = itemView.findViewById(R.id.game_time);
      this.matchView = itemView.findViewById(R.id.game_match);
      this.homeLogoView = itemView.findViewById(R.id.game_home_logo);
      this.awayLogoView = itemView.findViewById(R.id.game_away_logo);
      this.channelsLayout = itemView.findViewById(R.id.game_channels);
   }
}
