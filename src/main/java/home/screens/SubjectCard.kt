/*
 * One practical-item card: its title, subtitle, image and background colour, and the badge that
 * names its detail page; a card without its own badge opens the page of its title.
 */
package home.screens

import androidx.compose.ui.graphics.Color

data class SubjectCard(
    val title: String,
    val subtitle: String,
    val imageRes: Int,
    val color: Color = Color.White,
    val badge: String = title,
)
