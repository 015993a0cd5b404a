/*
 * Wraps one theory-subject hero as a lazy-list entry: the constructor stores the position, theme,
 * card size, texts and four click callbacks, and renderItem hands all of them unchanged to
 * showTheoryHero, so this class adds no layout or state of its own.
 */
package home.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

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
        showTheoryHero(
            index = index,
            theme = theme,
            width = cardWidth,
            height = cardHeight,
            theoryTitle = title,
            theorySubTitle = subtitle,
            onHeroClick = onHeroClick,
            onPracticeClick = onPracticeClick,
            onDetailClick = onDetailClick,
            onOpenClick = onOpenClick
        )
    }
}
