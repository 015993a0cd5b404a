/*
 * Shared callback that takes any value and always returns null.
 */
package home.screens

object NoOpCallback : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}
