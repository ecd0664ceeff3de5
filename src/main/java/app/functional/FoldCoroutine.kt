/*
 * Emits a running fold one value per yield, so a consumer sees every intermediate accumulator.
 */
package app.functional

/**
 * Yields [initial], then each running result of [operation] applied to the
 * accumulator and the next element of [source].
 */
internal suspend fun SequenceScope<Any?>.suspendFold(initial: Any?, source: Sequence<Any?>, operation: (Any?, Any?) -> Any?) {
    // initial is yielded before source is read, so an empty source yields one value and n elements
    // yield n + 1. Example: initial 0 with elements 1, 2, 3 under addition yields 0, 1, 3, 6.
    yield(initial)
    var accumulator: Any? = initial
    for (element in source) {
        // Each result replaces the accumulator before it is yielded, so the next element is folded
        // onto it.
        accumulator = operation(accumulator, element)
        yield(accumulator)
    }
}
