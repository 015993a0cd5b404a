/*
 * Binds one card to a click handler as a no-argument action.
 */
package home.screens

internal class ChipClickAction(
    private val onClick: (SubjectCard) -> Unit,
    private val subject: SubjectCard,
) : () -> Unit {
    override fun invoke() {
        onClick(subject)
    }
}
