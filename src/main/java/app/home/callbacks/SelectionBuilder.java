package app.home.callbacks;

import P.n_2;

import android.util.SparseBooleanArray;

import androidx.emoji2.text.r_2;

import xyz.lorbedor.vizziongood.HomeActivity;

/** Collects selected integer flags until built; the second constructor holds an activity instead. */
public final class SelectionBuilder {

  /**
   * Holds a SparseBooleanArray or a HomeActivity, depending on the constructor. add and build cast
   * it to SparseBooleanArray, so calling them on an activity-backed instance throws
   * ClassCastException.
   */
  public final Object selected;
  public boolean built;

  public SelectionBuilder(HomeActivity activity, boolean built) {
    this.selected = activity;
    this.built = built;
  }

  /** Marks a flag as selected; only valid before {@link #build()}. */
  public void add(int command) {
    r_2.w(!built);
    ((SparseBooleanArray) selected).append(command, true);
  }

  /** Builds the set; only valid once. */
  public n_2 build() {
    r_2.w(!built);
    built = true;
    return new n_2((SparseBooleanArray) selected);
  }

  public SelectionBuilder() {
    // built starts false, so add and build are allowed.
    selected = new SparseBooleanArray();
  }
}
