// Stand-in for androidx class androidx.profileinstaller: only the members this app calls.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
