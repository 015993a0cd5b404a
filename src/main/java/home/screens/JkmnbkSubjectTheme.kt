/*
 * Groups a hero image resource, its height and two accent colours.
 */
package home.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class JkmnbkSubjectTheme(
    val heroRes: Int,
    val heroHeight: Dp,
    val accent: Color,
    val softAccent: Color,
)
