// Stand-in for a renamed class of the bundled media3/androidx libraries: only the members this app calls.
package datasource;

public class FileDataSourceException extends java.lang.Throwable {
}
