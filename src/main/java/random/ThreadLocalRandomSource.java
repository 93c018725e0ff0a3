/*
 * Hands each thread its own java.util.Random, created by RandomHolder on that thread's first get
 * and reused afterwards.
 */
package random;

import java.util.Random;

import checks.NullChecks;

public final class ThreadLocalRandomSource extends RandomSource {
    public final RandomHolder threadRandom = new RandomHolder();

    @Override // random.RandomSource
    public final Random currentRandom() {
        Object obj = this.threadRandom.get();
        NullChecks.checkNotNullValue(obj, "get(...)");
        return (Random) obj;
    }
}
