// Stand-in for androidx ComponentActivity (renamed activity.ActivityBase): the platform Activity supplies the members this app calls.
package activity;

public class ActivityBase extends android.app.Activity {
}
