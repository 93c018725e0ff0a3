package H0;

/**
 * Empty abstract base. Subclasses must provide every h_2 method.
 */
public abstract class b implements h_2 {
}
