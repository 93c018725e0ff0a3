// Stand-in for an AppCompatActivity subclass of the bundled androidx libraries (renamed e.ActivityBase): only the members this app calls.
package e;

public class ActivityBase extends e.h_2 {
}
