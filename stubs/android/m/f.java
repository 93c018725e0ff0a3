// Stand-in for androidx SafeIterableMap (obfuscated m.f): only the members this app calls.
package m;

public class f {
    public java.util.WeakHashMap i;
}
