/*
 * Base type whose subclasses supply a Random through currentRandom.
 */
package random;

import java.util.Random;

public abstract class RandomSource extends RandomSourceSelector {
    public abstract Random currentRandom();

    public RandomSource() {
        super(0);
    }
}
