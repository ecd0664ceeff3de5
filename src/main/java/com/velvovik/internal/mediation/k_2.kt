/* A fold operation: combines the accumulator with the next element into the new accumulator. */
package com.velvovik.internal.mediation

typealias k_2 = (Any?, Any?) -> Any?
