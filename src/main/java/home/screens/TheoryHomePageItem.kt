/*
 * Wraps one theory-subject hero as a lazy-list entry: the constructor stores the position, theme,
 * card size, texts and four click callbacks, and renderItem hands all of them unchanged to
 * JkmnbkTheoryHero, so this class adds no layout or state of its own.
 */
package home.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralterix.bc.home.component.JkmnbkTheoryHero

class TheoryHomePageItem(
    private val index: Int,
    private val theme: JkmnbkSubjectTheme,
    private val cardWidth: Float,
    private val cardHeight: Float,
    private val title: String,
    private val subtitle: String,
    private val onHeroClick: (Int) -> Unit,
    private val onPracticeClick: () -> Unit,
    private val onDetailClick: () -> Unit,
    private val onOpenClick: () -> Unit
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        JkmnbkTheoryHero(
            subject = index,
            theme = theme,
            progress = cardWidth,
            accuracy = cardHeight,
            done = title,
            correct = subtitle,
            onSubjectSelected = onHeroClick,
            onWeatherClick = onPracticeClick,
            onChangeCityClick = onDetailClick,
            onStartOrderPractice = onOpenClick
        )
    }
}
