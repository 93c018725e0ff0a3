/*
 * Runs one of two deferred callbacks picked by kind. Kind 0 logs how a catalog grid rendered in a
 * HomeActivity, then applies any pending state. Any other kind reports an event with code 26
 * through a player session's analytics. The owner and payload must have the types the chosen kind
 * casts them to.
 */
package app.home.callbacks;

import java.util.List;

import xyz.lorbedor.vizziongood.HomeActivity;

public final class CatalogRenderRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final long time;

    public CatalogRenderRunnable(Object owner, Object payload, long time, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.time = time;
    }

    @Override
    public void run() {
        Object payload = this.payload;
        long time = this.time;
        final Object owner = this.owner;
        switch (this.kind) {
            case 0:
                // Kind 0 expects a HomeActivity owner and a List payload; a null mediaKind is
                // written as "null" by String.valueOf.
                HomeActivity activity = ((HomeActivity) owner);
                String mediaKind = String.valueOf(activity.mediaKind);
                StringBuilder message = new StringBuilder();
                message.append(mediaKind);
                message.append(" items=");
                message.append(((List) payload).size());
                message.append(" visible=");
                message.append(activity.gridAdapter.a());
                HomeActivity.logPerformance("catalog_render", message.toString(), time);
                // The flag is cleared before applyPendingState, so each time the flag is set the
                // pending state is applied once.
                if (activity.skipBackPress) {
                    activity.skipBackPress = false;
                    activity.applyPendingState();
                }

                return;
            default:
                Y.p_2 wrapper = ((Y.p_2) owner);
                wrapper.getClass();
                W.D_2 session = wrapper.c.g;

                X.e_2 analytics = session.s;
                X.a_2 eventTime = analytics.M();

                analytics.N(eventTime, 26, new MediaCallback(eventTime, payload, time));
                // This is an identity comparison: the second event goes out only when the
                // session's U field holds this very payload object.
                if (session.U == payload) {
                    B.i_2 action = new B.i_2(12);
                    session.m.e(26, action);
                }
        }
    }
}
