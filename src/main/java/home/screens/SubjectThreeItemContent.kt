/*
 * Renders one lazy-list item as a fixed 301dp box that stacks three layers: a hero image, the
 * shared hero header, and a pale-blue banner with an icon and label. The box's children draw in
 * order, so the banner paints over the header and the header over the image. The three callbacks
 * go straight to JkmnbkHeroHeader, and this function keeps no state of its own.
 */
package home.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ralterix.bc.home.component.JkmnbkHeroHeader
import res.AppDrawables

@Composable
internal fun LazyItemScope.subjectThreeItemContent(
    theme: JkmnbkSubjectTheme,
    onSubjectSelected: (Int) -> Unit,
    onWeatherClick: () -> Unit,
    onProfileClick: () -> Unit,
) {
    // The fixed height and clipToBounds cut off anything drawn past 301dp, so a taller hero image
    // is cropped at the bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(301.dp)
            .clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        // FillBounds stretches the image to full width and theme.heroHeight without keeping its
        // aspect ratio.
        AsyncImage(
            model = theme.heroRes,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(theme.heroHeight),
            contentScale = ContentScale.FillBounds,
        )

        // The header gets the fixed value 3 as current, and the three callbacks pass through
        // unchanged.
        JkmnbkHeroHeader(
            selectedIndex = 3,
            color = theme.accent,
            onSubjectSelected = onSubjectSelected,
            onWeatherClick = onWeatherClick,
            onProfileClick = onProfileClick,
        )

        // Modifier order matters here: the first 20dp padding comes before fillMaxWidth, so the
        // shadow and background cover only the inset pill, and the later 12dp padding spaces the
        // content inside it. The offset is 201 + 42 = 243dp, and adding the 36dp height puts the
        // bottom at 279dp, inside the 301dp box.
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 201.dp + 42.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height(36.dp)
                .shadow(elevation = 3.dp, shape = RoundedCornerShape(5.dp))
                .background(Color(0xFFEAF3FF), shape = RoundedCornerShape(5.dp))
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fit keeps the icon's proportions inside the 14dp square.
            AsyncImage(
                model = AppDrawables.jkmnbk_subject_three_steps,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = "十三项完整分步要点",
                color = Color(0xFF4C90EA),
                fontSize = 14.sp,
            )
        }
    }
}
