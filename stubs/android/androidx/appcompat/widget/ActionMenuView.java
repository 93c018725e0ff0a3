// Stand-in for androidx class androidx.appcompat.widget: only the members this app calls.
package androidx.appcompat.widget;

public class ActionMenuView {
    public k.j_2 z;
}
