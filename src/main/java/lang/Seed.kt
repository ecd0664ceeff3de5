/* The initial accumulator of a fold: any value, null included. */
package lang

typealias Seed = Any?
