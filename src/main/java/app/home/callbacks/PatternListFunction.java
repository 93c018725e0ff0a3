/*
 * Mode 0 ignores the input and returns a new empty ArrayList; any other mode counts the set bits
 * of an Integer input, so 6 (binary 110) gives 2.
 */
package app.home.callbacks;

import java.util.ArrayList;
import java.util.function.Function;

public final class PatternListFunction implements Function {
    public final int mode;

    public PatternListFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0:
                return new ArrayList<>();
            default:
                return Integer.bitCount(((Integer) obj).intValue());
        }
    }
}
