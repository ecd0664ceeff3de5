/*
 * Iterator over the elements of an ElementSource, in the order the source hands them out.
 */
package elements

/** The elements that an ElementIterator walks. */
typealias ElementSource = java.util.Enumeration<*>

class ElementIterator(private val source: ElementSource) : Iterator<Any?> {

    override fun hasNext(): Boolean = source.hasMoreElements()

    override fun next(): Any? = source.nextElement()
}
