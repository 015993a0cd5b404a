/*
 * Holds one practice card's text, image, background and click handlers, where onSubtitleClick
 * defaults to null.
 */
package home.screens

import androidx.compose.ui.graphics.Color

data class JkmnbkPracticeAction(
    val title: String,
    val subtitle: String,
    val imageRes: Int,
    val background: Color,
    val onClick: () -> Unit,
    val onSubtitleClick: (() -> Unit)? = null,
)
