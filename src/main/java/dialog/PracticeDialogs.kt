/*
 * The two dialogs of the theory page: the choice of practice set and a memory tip.
 */
package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralterix.bc.viewmodel.MemorizationTip
import practice.ProgressStore

/** Lists the practice sets with the chosen one marked; a tap reports its index. */
@Composable
fun showPracticeDialog(grade: Int, selectedIndex: Int, onSelected: (Int) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text("科目${grade}练习范围") },
        text = {
            Column {
                ProgressStore.PRACTICE_SETS.forEachIndexed { index, name ->
                    Row(
                        modifier = Modifier.fillMaxWidth().selectable(index == selectedIndex) { onSelected(index) }.padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = index == selectedIndex, onClick = null)
                        Text(name, modifier = Modifier.padding(start = 12.dp))
                    }
                }
            }
        }
    )
}

@Composable
fun showTipDialog(tip: MemorizationTip, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("知道了") } },
        title = { Text(tip.title) },
        text = { Text(tip.content) }
    )
}
