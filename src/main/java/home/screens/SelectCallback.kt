/*
 * Binds one card to a selection handler as a plain no-argument callback.
 */
package home.screens

internal class SelectCallback(
    private val onSelect: (SubjectCard) -> Unit,
    private val subject: SubjectCard,
) : () -> Unit {
    override fun invoke() {
        onSelect(subject)
    }
}
