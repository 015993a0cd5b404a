/*
 * Renders a 10dp gap followed by the reset control for one practice index.
 */
package home.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralterix.bc.home.component.JkmnbkResetPractice
import practice.ProgressRepository

class TheoryHomePageSpacerItem(
    private val theme: JkmnbkSubjectTheme,
    private val index: Int,
    private val onReset: () -> Unit
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(10.dp))
        // The repository reset for index runs first, and onReset is called only after it returns.
        val onClick: () -> Unit = {
            ProgressRepository.reset(index)
            onReset()
        }
        JkmnbkResetPractice(theme, onClick)
    }
}
