// Stand-in for androidx RecyclerView.AdapterDataObservable (obfuscated b1.J_2): a change is told
// to every RecyclerView showing the adapter, which binds its items again.
package b1;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class J_2 {
    public final ArrayList<RecyclerView> observers = new ArrayList<>();

    /** notifyItemRangeChanged. */
    public void c(int start, int count) {
        for (RecyclerView view : new ArrayList<>(observers)) {
            view.bindItems();
        }
    }
}
