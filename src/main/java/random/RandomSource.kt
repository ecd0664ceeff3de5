/* The shared source of random numbers, handed out as a java.util.Random. */
package random

import kotlin.random.Random
import kotlin.random.asJavaRandom

class RandomSource private constructor(private val random: Random) {

    fun javaRandom(): java.util.Random = random.asJavaRandom()

    companion object {
        @JvmField
        val shared = RandomSource(Random.Default)
    }
}
