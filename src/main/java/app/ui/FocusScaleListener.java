/*
 * Enlarges a view to 1.06 times its size over 150 ms when it gains focus, and returns it to normal
 * size when it loses focus.
 */
package app.ui;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
   public final void onFocusChange(View view, boolean hasFocus) {
      view.animate().scaleX(hasFocus ? 1.06F : 1.0F).scaleY(hasFocus ? 1.06F : 1.0F).setDuration(150L).start();
   }
}
