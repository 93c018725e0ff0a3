/*
 * Click listener whose type decides both what target is cast to and what happens. Type 0 submits a
 * LoginActivity login and 1 calls o() with the inverse of x0 on a Y0.t_2. Types 2 and 4 rewrite
 * the player's parameters and close a dialog, 3 branches on holder.b(), and any other type reacts
 * to the down_vote and up_vote views. A target of the wrong type for the type value throws
 * ClassCastException.
 */
package app.home.callbacks;

import P.O_2;
import P.Z_2;

import android.view.View;

import xyz.lorbedor.vizziongood.LoginActivity;
import xyz.lorbedor.vizziongood.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (type) {
            case 0:
                ((LoginActivity) obj).submitLogin();
                return;
            case 1:
                Y0.t_2 playerRenderer = (Y0.t_2) obj;
                playerRenderer.o(!playerRenderer.x0);
                return;
            case 2:
                Y0.t_2 playerRenderer2 = ((Y0.i_2) obj).f;
                O_2 player = playerRenderer2.w0;
                // No player, or c(29) returning false, skips all of case 2 including the dismiss,
                // so the dialog stays open.
                if (player != null && ((N.b) player).c(29)) {
                    Z_2 parameters = ((W.D_2) playerRenderer2.w0).H();
                    O_2 currentPlayer = playerRenderer2.w0;
                    j0.k_2 trackParameters = (j0.k_2) parameters;
                    trackParameters.getClass();
                    j0.j_2 builder = new j0.j_2(trackParameters);
                    // The builder starts from the current H() parameters, and only b(1) and i(1,
                    // false) are applied before V() takes the result.
                    builder.b(1);
                    builder.i(1, false);
                    Z_2 newParameters = builder.a();
                    ((W.D_2) currentPlayer).V(newParameters);
                    String string = playerRenderer2.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of s.d is the same slot DetailsButtonListener fills with a track's
                    // label; here it gets the exo_track_selection_auto string.
                    playerRenderer2.s.d[1] = string;
                    playerRenderer2.x.dismiss();
                    return;
                }
                return;
            case 3:
                Y0.o_2 holder = (Y0.o_2) obj;
                int i2 = holder.b();
                Y0.t_2 playerRenderer3 = holder.w;
                View view2 = playerRenderer3.M;
                // A b() of 0 passes t_3 and a b() of 1 passes v to e() together with M; any other
                // value only dismisses x.
                if (i2 == 0) {
                    view2.getClass();
                    playerRenderer3.e(playerRenderer3.t_3, view2);
                    return;
                }
                if (i2 == 1) {
                    view2.getClass();
                    playerRenderer3.e(playerRenderer3.v, view2);
                    return;
                } else {
                    playerRenderer3.x.dismiss();
                    return;
                }
            case 4:
                Y0.t_2 playerRenderer4 = ((Y0.i_2) obj).f;
                O_2 player2 = playerRenderer4.w0;
                if (player2 != null && ((N.b) player2).c(29)) {
                    Z_2 parameters2 = ((W.D_2) playerRenderer4.w0).H();
                    O_2 currentPlayer2 = playerRenderer4.w0;
                    j0.k_2 trackParameters2 = (j0.k_2) parameters2;
                    trackParameters2.getClass();
                    j0.j_2 builder2 = new j0.j_2(trackParameters2);
                    // Case 4 applies b(3) plus d(), f() and h(), makes no i() call, and leaves s.d
                    // unchanged before dismissing.
                    builder2.b(3);
                    builder2.d();
                    builder2.f();
                    builder2.h();
                    Z_2 newParameters2 = builder2.a();
                    ((W.D_2) currentPlayer2).V(newParameters2);
                    playerRenderer4.x.dismiss();
                    return;
                }
                return;
            default:
                Y0.y_2 layoutManager = (Y0.y_2) obj;
                // g() runs on every click before the id check, so it also runs when the view is
                // neither vote button.
                layoutManager.g();
                if (view.getId() == R.id.down_vote) {
                    layoutManager.r.start();
                    return;
                } else {
                    if (view.getId() == R.id.up_vote) {
                        layoutManager.s.start();
                        return;
                    }
                    return;
                }
        }
    }
}
