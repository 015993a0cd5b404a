/*
 * Wraps one theory-subject hero as a lazy-list entry: the constructor stores the subject, theme,
 * progress and accuracy ratios, count texts and four click callbacks, and renderItem hands all of
 * them unchanged to JkmnbkTheoryHero, so this class adds no layout or state of its own.
 */
package home.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralterix.bc.home.component.JkmnbkTheoryHero

class TheoryHomePageItem(
    private val subject: Int,
    private val theme: JkmnbkSubjectTheme,
    private val progress: Float,
    private val accuracy: Float,
    private val done: String,
    private val correct: String,
    private val onSubjectSelected: (Int) -> Unit,
    private val onWeatherClick: () -> Unit,
    private val onProfileClick: () -> Unit,
    private val onStartOrderPractice: () -> Unit
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        JkmnbkTheoryHero(
            subject = subject,
            theme = theme,
            progress = progress,
            accuracy = accuracy,
            done = done,
            correct = correct,
            onSubjectSelected = onSubjectSelected,
            onWeatherClick = onWeatherClick,
            onProfileClick = onProfileClick,
            onStartOrderPractice = onStartOrderPractice
        )
    }
}
