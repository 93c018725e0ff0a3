/*
 * Lists games as rows that show the league, start time, match, both team logos and up to three
 * channel buttons. On each bind the game's hour:minute time is compared with the device clock to
 * decide whether to show a live label in the live color. Channel buttons are built in code on
 * every bind. Clicking one sends the channel name to host.activity.searchAndPlay through
 * ItemClickListener kind 1, and focusing one scales it through FocusScaleListener.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.home.callbacks.HomeCatalogCallback;

import b1.I_2;
import b1.h0_2;

import java.util.ArrayList;
import java.util.Calendar;

import xyz.lorbedor.vizziongood.R;
import xyz.lorbedor.vizziongood.model.GameEntry;

public final class GameAdapter extends I_2 {
   public final ArrayList games = new ArrayList();
   public final HomeCatalogCallback host;

   public GameAdapter(HomeCatalogCallback host) {
      this.host = host;
   }

   public final int a() {
      return this.games.size();
   }

   public final void d(h0_2 viewHolder, int index) {
      GameViewHolder holder = (GameViewHolder) viewHolder;
      GameEntry game = (GameEntry) this.games.get(index);
      String leagueName = game.league();
      holder.leagueView.setText(leagueName);
      boolean isLive = false;
      String gameTime = game.time();
      int gameStartTime;

      // Any malformed time, such as one with no colon or non-numeric parts, throws here and is
      // swallowed, which leaves isLive false so the raw time text is shown.
      try {
         String[] timeParts = gameTime.split(":");
         int gameHour = Integer.parseInt(timeParts[0]);
         int gameMinute = Integer.parseInt(timeParts[1]);
         // Minutes since midnight: "20:45" gives 20*60+45 = 1245.
         gameStartTime = gameHour * 60 + gameMinute;

         Calendar c = Calendar.getInstance();
         int currentTime = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);

         int times = currentTime - gameStartTime;
         // Live means the game started 0 to 130 minutes ago. At 21:30 (1290), a 20:45 game gives
         // 45 and is live; a 23:00 game gives a negative difference and is not.
         isLive = times >= 0 && times <= 130;
      } catch (Exception gameTimes) {
      }
      String timeDisplay;

      View itemRoot = holder.a;

      if (isLive) {
         timeDisplay = itemRoot.getContext().getString(R.string.live_now);
      } else {
         timeDisplay = game.time();
      }

      TextView timeTextView = holder.timeView;

      timeTextView.setText(timeDisplay);

      Context context = itemRoot.getContext();
      int finalColor;

      if (isLive) {
         finalColor = R.color.text_live;
      } else {
         finalColor = R.color.text_light;
      }

      timeTextView.setTextColor(context.getColor(finalColor));

      String match = game.match();
      holder.matchView.setText(match);

      String homeLogo = game.homeLogo();
      // inline is true, so the launcher icon is shown as a placeholder unless a cached bitmap is
      // found.
      ImageLoader.loadImage(homeLogo, holder.homeLogoView, true);

      String awayLogo = game.awayLogo();
      ImageLoader.loadImage(awayLogo, holder.awayLogoView, true);

      ViewGroup channelLayout = holder.channelsLayout;
      // Clearing first keeps a rebound row from piling up the buttons of its previous game.
      channelLayout.removeAllViews();

      // At most three channels are shown and any extras are dropped; an empty list leaves the
      // container empty.
      int numChannels = Math.min(3, game.channels().size());
      int i = 0;

      while(i < numChannels) {
         String channel = game.channels().get(i);
         TextView channelTextView = new TextView(itemRoot.getContext());
         channelTextView.setBackgroundResource(R.drawable.channel_button_bg);
         channelTextView.setClickable(true);
         channelTextView.setFocusable(true);
         channelTextView.setGravity(Gravity.CENTER);
         channelTextView.setSingleLine(true);
         channelTextView.setText("▶  " + channel);
         channelTextView.setTextColor(itemRoot.getContext().getColor(R.color.text_light));
         channelTextView.setTextSize(10.0F);
         channelTextView.setTypeface(Typeface.DEFAULT, 1);
         // The 8dp side padding and the 29dp height below are converted to pixels with the display
         // density, for example 16px and 58px at density 2.0.
         float density = itemRoot.getResources().getDisplayMetrics().density;
         int padding = Math.round(density * 8.0F);
         channelTextView.setPadding(padding, 0, padding, 0);
         float layoutDensity = itemRoot.getResources().getDisplayMetrics().density;
         ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, Math.round(29.0F * layoutDensity));
         // Only buttons after the first get a 5dp start margin, so the gaps fall between buttons
         // and not before the first one.
         if (i > 0) {
            layoutDensity = itemRoot.getResources().getDisplayMetrics().density;
            params.setMarginStart(Math.round(layoutDensity * 5.0F));
         }

         channelLayout.addView(channelTextView, params);
         // The channel name itself is the click payload.
         channelTextView.setOnClickListener(new ItemClickListener(this, channel, 1));
         channelTextView.setOnFocusChangeListener(new FocusScaleListener());
         ++i;
      }

   }

   public final h0_2 e(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
      return new GameViewHolder(view);
   }
}
