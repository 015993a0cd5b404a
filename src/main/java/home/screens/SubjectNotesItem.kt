/*
 * Adds one lazy-list item holding a 26 dp spacer and a tips panel showing the given notes.
 */
package home.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralterix.bc.home.component.JkmnbkTipsPanel

fun LazyListScope.subjectNotesItem(
    subject: Int,
    notes: List<JkmnbkTipDisplay>,
) {
    item {
        Spacer(Modifier.height(26.dp))
        // Any subject other than 1, such as 4 or 0, gets the second title.
        JkmnbkTipsPanel(
            title = if (subject == 1) "科目一速记口诀" else "科目四速记口诀",
            tips = notes
        )
    }
}
