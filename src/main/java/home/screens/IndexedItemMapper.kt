/*
 * Turns a list and a mapper into an index lookup that maps on each call.
 */
package home.screens

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws rather than returning null.
     */
    override fun invoke(index: Int): Any? = mapper(items[index])
}
