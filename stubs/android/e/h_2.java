// Stand-in for androidx AppCompatActivity (obfuscated e.h_2): only the members this app calls.
package e;

public class h_2 extends activity.ActivityBase {
}
