/*
 * Runnable that carries out one of two deferred actions, picked by kind, using the stored payload
 * and flag; the type of payload depends on kind. Kind 0 acts on a MediaRowAdapter only when flag
 * is true and the adapter has items.
 */
package app.ui;

import W.D_2;
import W.v_2;

import Y.p_2;

public final class DeferredAction implements Runnable {
   public final int kind;
   public final Object payload;
   public final boolean flag;

   public DeferredAction(Object payload, boolean flag, int kind) {
      this.kind = kind;
      this.payload = payload;
      this.flag = flag;
   }

   public final void run() {
      boolean flag = this.flag;
      Object payload = this.payload;
      switch (this.kind) {
         case 0:
            MediaRowAdapter adapter = (MediaRowAdapter) payload;
            if (flag) {
               if (adapter.a() > 0) {
                  int count = adapter.a();
                  // The range starts at 0 and spans the adapter's current count.
                  adapter.a.c(0, count);
               }
            } else {
               adapter.getClass();
            }
            return;
         default:
            p_2 target = (p_2) payload;
            target.getClass();

            D_2 session = target.c.g;
            // A value is stored and passed on only when it changes, so repeated runs with the same
            // flag send no message.
            if (session.e0 != flag) {
               session.e0 = flag;
               v_2 message = new v_2(1, flag);
               session.m.e(23, message);
            }
            return;
      }
   }
}
