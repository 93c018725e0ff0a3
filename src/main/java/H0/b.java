package H0;

/**
 * Empty abstract base. Subclasses must provide every Seeker method.
 */
public abstract class b implements Seeker {
}
