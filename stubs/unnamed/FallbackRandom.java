// Stand-in for the Kotlin standard library's FallbackThreadLocalRandom (kotlin.random, internal): a Random backed
// by one java.util.Random per thread.
package unnamed;

import java.util.Random;

final class FallbackRandom extends RandomWrapper {
    private final ThreadLocal<Random> random = ThreadLocal.withInitial(Random::new);

    @Override
    public Random getRandom() {
        return random.get();
    }

    @Override
    public int nextBits(int bitCount) {
        // the upper bitCount bits of a random int; none when bitCount is 0
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
