/*
 * Wraps a value and an integer case as an Iterable, building a new iterator on each iterator()
 * call from the value cast to the type its case expects.
 */
package app.functional

import androidx.core.view.h1_2
import elements.ElementIterator
import elements.ElementSource
import kotlinx.serialization.internal.e0

/**
 * Iterable whose iterator is chosen by [type] over the wrapped [value].
 */
class IterableWrapper(
    private val value: Any?,
    private val type: Int
) : Iterable<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> = when (type) {
        0 -> ElementIterator(value as ElementSource)
        1 -> h1_2(value as Array<Any?>)
        // Case 2 expects a FactoryFunction that holds an array, applies the same
        // kotlin.jvm.internal.iterator call as FactoryFunction case 17 and wraps the result. Any type other than 0 to 2 casts value to
        // e0.
        2 -> DelegatingIterator(kotlin.jvm.internal.iterator((value as FactoryFunction).value as Array<Any?>))
        else -> h1_2(value as e0)
    }
}
