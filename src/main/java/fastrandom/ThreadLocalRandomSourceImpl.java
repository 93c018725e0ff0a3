/*
 * Supplies the calling thread's ThreadLocalRandom, checked non-null, as the Random; selected when
 * the API level is unknown or at least 34.
 */
package fastrandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomSource;

import checks.NullChecks;

public final class ThreadLocalRandomSourceImpl extends RandomSource {
    @Override // random.RandomSource
    public final Random currentRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        NullChecks.checkNotNullValue(current, "current(...)");
        return current;
    }
}
