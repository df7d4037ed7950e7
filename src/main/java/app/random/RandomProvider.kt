package app.random

import java.util.Random

/**
 * Each thread always gets back its own instance, so no Random is shared between threads.
 */
class RandomProvider : RandomBase() {
    // Each thread gets its own Random instance.
    val randomSource: ThreadLocal<Random> = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random {
        return randomSource.get() as Random
    }
}
