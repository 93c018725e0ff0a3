/*
 * Click listener whose four Object fields are cast to different types depending on kind, so the
 * values passed to the constructor must match the kind or onClick throws ClassCastException. Kind
 * 0 serves a DetailsActivity: it marks one button in a list as selected and shows the List held as
 * a Map.Entry's value. Any other kind applies a track choice to a player through a parameter
 * builder, records the choice's label and dismisses a dialog owned by the adapter.
 */
package app.home.callbacks;

import P.O_2;
import P.V_2;
import P.W_2;

import android.view.View;
import android.widget.Button;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import xyz.lorbedor.vizziongood.DetailsActivity;

public final class DetailsButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object buttons;
    public final Object selected;
    public final Object entry;

    public DetailsButtonListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.holder = obj;
        this.buttons = obj2;
        this.selected = obj3;
        this.entry = obj4;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.selected;
        Object obj3 = this.entry;
        Object obj2 = this.buttons;
        Object obj4 = this.holder;
        switch (kind) {
            case 0:
                DetailsActivity detailsActivity = (DetailsActivity) obj4;
                Iterator iterator = ((ArrayList) obj2).iterator();
                while (iterator.hasNext()) {
                    Button button = (Button) iterator.next();
                    // Compares references, so only the button stored in selected ends up selected
                    // and every other button in the list is cleared.
                    button.setSelected(button == ((Button) obj));
                }
                detailsActivity.showEpisodes((List) ((Map.Entry) obj3).getValue());
                return;
            default:
                Y0.i_2 adapter = (Y0.i_2) obj4;
                adapter.getClass();
                N.b basePlayer = (N.b) (O_2) obj2;
                // When c(29) returns false nothing changes and the dialog is not dismissed.
                if (basePlayer.c(29)) {
                    W.D_2 player = (W.D_2) basePlayer;
                    j0.k_2 parameters = (j0.k_2) player.H();
                    parameters.getClass();
                    // The builder is created from H()'s parameters, then gets a W_2 pairing the
                    // group with a one-element list of track.b and an i(track.a.b.c, false) call
                    // before V() receives the built result.
                    j0.j_2 builder = new j0.j_2(parameters);
                    Y0.r_2 track = (Y0.r_2) obj3;
                    ImmutableList trackIndices = ImmutableList.of(track.b);
                    V_2 group = (V_2) obj;
                    builder.e(new W_2(group, trackIndices));
                    builder.i(track.a.b.c, false);
                    player.V(builder.a());
                    String str = track.c;
                    // Only e == 0 writes track.c into slot 1 of adapter.f.s.d; other values skip
                    // that, but the dismiss below still runs.
                    switch (adapter.e) {
                        case 0:
                            adapter.f.s.d[1] = str;
                            break;
                        default:
                            break;
                    }
                    adapter.d.x.dismiss();
                }
                return;
        }
    }
}
