/*
 * The scope and source types that FoldCoroutine's suspendFold works on, and the iterator wrapper
 * that IterableWrapper case 2 returns.
 */
package app.functional

/** Scope whose yield hands one value to the sequence being built. */
typealias YieldScope = SequenceScope<Any?>

/** The elements a fold reads in order. */
typealias ElementSequence = Sequence<Any?>

/** Iterator that hands on every call to the iterator it wraps. */
class DelegatingIterator(source: Iterator<Any?>) : Iterator<Any?> by source
