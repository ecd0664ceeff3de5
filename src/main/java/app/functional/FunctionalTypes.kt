/*
 * The iterator wrapper that IterableWrapper case 2 returns.
 */
package app.functional

/** Iterator that hands on every call to the iterator it wraps. */
class DelegatingIterator(source: Iterator<Any?>) : Iterator<Any?> by source
