// Stand-in for androidx SearchView.SearchAutoComplete, kept under its binary name so the decompiled import resolves: only the members this app calls.
package androidx.appcompat.widget;

public class SearchView$SearchAutoComplete extends android.widget.AutoCompleteTextView {
    public boolean l;
    public SearchView$SearchAutoComplete(android.content.Context context) { super(context); }
    public SearchView$SearchAutoComplete(android.content.Context context, android.util.AttributeSet attrs) { super(context, attrs); }
}
