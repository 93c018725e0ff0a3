package app.home.callbacks;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;

import xyz.lorbedor.vizziongood.HomeActivity;

/** Compatibility helpers for newer platform APIs. */
public abstract class CompatUtils2 {

  /** Creates a new builder for AudioFocusRequest instances. */
  public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(
      int focusGain) {

    // AudioFocusRequest exists only from API 26, so callers must run on 26 or higher.
    return new AudioFocusRequest.Builder(focusGain);
  }

  /** Keeps playback running instead of pausing when ducked. */
  public static AudioFocusRequest.Builder disableWillPauseWhenDucked(
      AudioFocusRequest.Builder audioFocusRequestBuilder) {

    return audioFocusRequestBuilder.setWillPauseWhenDucked(false);
  }

  /** Sets the color mode on a configuration. */
  public static void setColorMode(Configuration configuration, int colorMode) {

    configuration.colorMode = colorMode;
  }

  /** Registers the receiver as not exported to other apps. */
  public static void registerFocusReceiver(
      HomeActivity activity, DispatchReceiver receiver, IntentFilter intentFilter) {

    // Context.RECEIVER_NOT_EXPORTED is only defined from API 33, so this call is meant for that
    // level and above.
    activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
  }
}
