// Stand-in for androidx SavedStateRegistry (obfuscated c1.e_2): only the members this app calls.
package c1;

public class e_2 {
    public boolean a;
    public boolean b_2;
    public Object d_3;
    public android.os.Bundle e;
}
