package random;

import fastrandom.ThreadLocalRandomSourceImpl;

import platform.SdkInfo;

public abstract class RandomSourceSelector {
    public static final RandomSource source;

    static {
        // Platform levels below 34 get a per-thread java.util.Random instead of ThreadLocalRandom
        Integer num = SdkInfo.apiLevel;
        // A null apiLevel counts as 34 or above, so ThreadLocalRandomSourceImpl is picked.
        source = (num != null && num.intValue() < 34) ? new ThreadLocalRandomSource() : new ThreadLocalRandomSourceImpl();
    }

    public RandomSourceSelector() {}

    public RandomSourceSelector(int i) {}
}
