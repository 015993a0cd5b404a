/*
 * Renders one lazy-list item per entry of rows, with its cards side by side.
 */
package home.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralterix.bc.home.component.JkmnbkSubjectThreeCard

class ListRowItem(
    private val rows: List<List<SubjectCard>>,
    private val onClick: (SubjectCard) -> Unit,
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // Index must be valid for rows.
        val row = rows[index]
        // The two paddings add up: 20dp on each side and 10dp below each row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            verticalAlignment = Alignment.Top,
        ) {
            for (item in row) {
                // Keying remember on onClick and item keeps the same callback object across
                // recompositions until either one changes.
                val callback = remember(onClick, item) { SelectCallback(onClick, item) }
                // Weight 1f splits the width left after the 15dp gaps evenly, so two cards each
                // get half of it.
                JkmnbkSubjectThreeCard(Modifier.weight(1f), item = item, onClick = callback)
            }
            // A lone card keeps half the row's width
            if (row.size == 1) {
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
