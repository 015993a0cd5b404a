/*
 * Renders one lazy-list entry for the second subject page: a hero image with its header,
 * overlapped by a white card that lays out subject tiles in two rows. The constructor captures the
 * theme, the SubjectCard list and every callback, so renderItem holds no state of its own and only
 * forwards clicks. Header clicks go to onSubjectSelected, onWeatherClick and onProfileClick, while
 * tapping a tile passes that tile's SubjectCard to onItemClick.
 */
package home.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ralterix.bc.home.component.JkmnbkHeroHeader
import com.ralterix.bc.home.component.JkmnbkSubjectTwoCard

class SubjectTwoPageItem(
    private val theme: JkmnbkSubjectTheme,
    private val onSubjectSelected: (Int) -> Unit,
    private val onWeatherClick: () -> Unit,
    private val onProfileClick: () -> Unit,
    private val subjects: List<SubjectCard>,
    private val onItemClick: (SubjectCard) -> Unit
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // The fixed 567dp height matches the card below, which starts 223dp down and is 344dp
        // tall: 223 + 344 = 567, so the card's bottom edge lands on the box's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(567.dp)
        ) {
            // FillBounds stretches the image to the full width and theme.heroHeight, ignoring its
            // aspect ratio; the header and card come later in the Box, so they draw on top of it.
            AsyncImage(
                model = theme.heroRes,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(theme.heroHeight),
                contentScale = ContentScale.FillBounds
            )
            // The current subject index is always 2 here, whatever the theme holds.
            JkmnbkHeroHeader(
                selectedIndex = 2,
                color = theme.accent,
                onSubjectSelected = onSubjectSelected,
                onWeatherClick = onWeatherClick,
                onProfileClick = onProfileClick
            )
            // The 20dp horizontal padding comes before shadow and background, so the white rounded
            // card is inset 20dp from each side; the later top padding sits inside the background
            // and only pushes the content down.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = 223.dp)
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(344.dp)
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "五项完整分布要点",
                    modifier = Modifier.padding(start = 18.dp),
                    color = Color(0xFF1E1E1E),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(21.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Only the first three subjects go in the top row; with fewer than three, the
                    // weight-1 tiles split the whole width between them.
                    subjects.take(3).forEach { sub ->
                        JkmnbkSubjectTwoCard(
                            modifier = Modifier.weight(1f),
                            item = sub,
                            onClick = { onItemClick(sub) }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Every subject after the third goes here; with five subjects that is two
                    // tiles, and with the trailing spacer the row has three equal weights, so each
                    // tile gets one third of the width.
                    subjects.drop(3).forEach { sub ->
                        JkmnbkSubjectTwoCard(
                            modifier = Modifier.weight(1f),
                            item = sub,
                            onClick = { onItemClick(sub) }
                        )
                    }
                    // fills the remaining slot so the second row's cards keep the first row's width
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
