/*
 * Pairs a display title and an image resource with a MemorizationTip.
 */
package home.screens

import com.ralterix.bc.viewmodel.MemorizationTip

data class JkmnbkTipDisplay(
    val title: String,
    val imageRes: Int,
    val tip: MemorizationTip,
)
