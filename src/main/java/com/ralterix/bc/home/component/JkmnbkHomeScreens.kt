/*
 * Renders the exam-prep home screens in Compose: a theory page with progress rings, practice tiles
 * and tips, and a practical page with a grid of task cards. JkmnbkTheoryHomePage and
 * JkmnbkPracticalHomePage are the public entry points. Each one picks its image and colours
 * through heroFor and builds its lists per grade. Each then lays out a LazyColumn topped by the
 * shared JkmnbkHeroHeader tab bar. Most taps go upward through callbacks, but card taps start
 * SubjectDetailActivity, and tip or random-practice taps open dialogs from local state. Progress
 * counts come from ProgressRepository, and the chosen practice set is persisted through
 * ProgressStore.
 */
package com.ralterix.bc.home.component

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ralterix.bc.detail.SubjectDetailActivity
import com.ralterix.bc.viewmodel.MemorizationTip
import dialog.showPracticeDialog
import dialog.showTipDialog
import home.screens.JkmnbkPracticeAction
import home.screens.JkmnbkSubjectTheme
import home.screens.JkmnbkTipDisplay
import home.screens.SubjectCard
import practice.ProgressRepository
import practice.ProgressStore
import res.AppDrawables

/**
 * Grade 2 gets five cards, each with its own background colour. Every other grade, including 4,
 * gets the thirteen-card list, whose cards omit the colour argument. Only one card passes a badge;
 * the others' badge is their title, and JkmnbkPracticalHomePage later sends it to the detail screen.
 */
private fun buildSubjectCards(grade: Int): List<SubjectCard> {
    return if (grade == 2) listOf(
        SubjectCard("倒车入库", "最容易压线", AppDrawables.jkmnbk_subject_two_reverse, Color(0xFFEFF7FD)),
        SubjectCard("侧方停车", "必考转向灯", AppDrawables.jkmnbk_subject_two_side, Color(0xFFF4F9F8)),
        SubjectCard("坡道定点停车与起步", "", AppDrawables.jkmnbk_subject_two_slope, Color(0xFFFDF7F4)),
        SubjectCard("直角转弯", "重点转向灯", AppDrawables.jkmnbk_subject_two_right_angle, Color(0xFFF3F0FD)),
        SubjectCard("曲线行驶", "S弯、慢+微调", AppDrawables.jkmnbk_subject_two_curve, Color(0xFFEFF6FC))
    ) else listOf(
        SubjectCard("上车准备", "漏做直接挂科", AppDrawables.jkmnbk_subject_three_prepare),
        SubjectCard("起步", "必考灯光", AppDrawables.jkmnbk_subject_three_start),
        SubjectCard("直线行驶", "容易跑偏挂科", AppDrawables.jkmnbk_subject_three_straight),
        SubjectCard("加减档位操作", "平稳换挡", AppDrawables.jkmnbk_subject_three_gear),
        SubjectCard("变更车道", "注意转向灯", AppDrawables.jkmnbk_subject_three_lane),
        SubjectCard("超车", "拉开安全距离", AppDrawables.jkmnbk_subject_three_overtake),
        SubjectCard("路口直行", "提前减速", AppDrawables.jkmnbk_subject_three_cross_straight),
        SubjectCard("路口左转弯", "减速慢行", AppDrawables.jkmnbk_subject_three_cross_left),
        SubjectCard("路口右转弯", "减速慢行", AppDrawables.jkmnbk_subject_three_cross_right),
        SubjectCard("过人行横道", "学校/公交车站", AppDrawables.jkmnbk_subject_three_crosswalk, badge = "通过人行横道"),
        SubjectCard("掉头", "观察对向车流", AppDrawables.jkmnbk_subject_three_uturn),
        SubjectCard("会车", "减速、把握距离", AppDrawables.jkmnbk_subject_three_meet),
        SubjectCard("靠边停车", "扣分重灾区", AppDrawables.jkmnbk_subject_three_park)
    )
}

/**
 * Maps a subject number to its hero image, hero height, accent colour and soft accent. Any value
 * outside 2 to 4, such as 1 or 0, falls to the last branch. The practical pages size their header
 * box to this height.
 */
private fun heroFor(grade: Int): JkmnbkSubjectTheme {
    return when (grade) {
        2 -> JkmnbkSubjectTheme(AppDrawables.jkmnbk_subject_two_hero, 412.dp, Color(0xFFFDA14C), Color(0xFFFFE9D4))
        3 -> JkmnbkSubjectTheme(AppDrawables.jkmnbk_subject_three_hero, 482.dp, Color(0xFF12C7B5), Color(0xFFDDF8F4))
        4 -> JkmnbkSubjectTheme(AppDrawables.jkmnbk_subject_four_hero, 400.dp, Color(0xFF9C6FF7), Color(0xFFE7DBFF))
        else -> JkmnbkSubjectTheme(AppDrawables.jkmnbk_subject_one_hero, 495.dp, Color(0xFF007EFE), Color(0xFFDCEDFF))
    }
}

/**
 * Pairs a fixed per-grade template list with the loaded tips: grade 1 uses five templates and
 * every other grade uses four.
 */
private fun buildTipItems(grade: Int, tips: List<MemorizationTip>): List<JkmnbkTipDisplay> {
    val templates = if (grade == 1) {
        listOf(
            Triple("万能判断法则", "万能判断法则", AppDrawables.jkmnbk_tip_rules),
            Triple("交警手势", "交警手势", AppDrawables.jkmnbk_tip_gesture),
            Triple("记分要点", "记分重点", AppDrawables.jkmnbk_tip_points),
            Triple("灯光题技巧", "灯光题技巧", AppDrawables.jkmnbk_tip_lights),
            Triple("速度题技巧", "速度题技巧", AppDrawables.jkmnbk_tip_speed)
        )
    } else {
        listOf(
            Triple("灯光题口诀", "灯光题专属口诀", AppDrawables.jkmnbk_tip_rules),
            Triple("速度距离", "速度距离题口诀", AppDrawables.jkmnbk_tip_gesture),
            Triple("路段通行", "路段通行口诀", AppDrawables.jkmnbk_tip_points),
            Triple("防抱死系统", "防抱死系统口诀", AppDrawables.jkmnbk_tip_lights)
        )
    }
    // Each template keeps only the first tip whose title exactly equals the template's first
    // element, and shows that tip under the second element with its drawable. Templates with no
    // match are dropped, so the output keeps template order but may be shorter or empty; for
    // example, three matching titles give three items.
    return templates.mapNotNull { template ->
        tips.firstOrNull { it.title == template.first }?.let { JkmnbkTipDisplay(template.second, template.third, it) }
    }
}

/**
 * Draws a ring gauge with the percentage and label centred inside it.
 */
@Composable
private fun JkmnbkCircleProgress(label: String, progress: Float, color: Color, track: Color) {
    // Clamping keeps both the arc sweep and the printed percentage within 0 to 100, so an input of
    // 1.3 draws a full ring that reads 100%.
    val safeProgress = progress.coerceIn(0f, 1f)
    Box(
        modifier = Modifier
            .size(126.dp)
            .drawBehind {
                // The arc is inset by half the stroke so the stroke's outer edge meets the box
                // edge. With the 126dp box and a 12dp stroke, the circle is 114dp across and
                // offset 6dp from the top-left.
                val stroke = 12.dp.toPx()
                val diameter = size.minDimension - stroke
                // The track is always a full circle, and the start angle of -90 places the gauge's
                // origin at twelve o'clock.
                drawArc(track, -90f, 360f, false, Offset(stroke / 2f, stroke / 2f), Size(diameter, diameter), style = Stroke(stroke, cap = StrokeCap.Round))
                // The coloured arc sweeps clockwise by 360 times the fraction, so 0.25 gives 90
                // degrees; at zero only the track is drawn.
                if (safeProgress > 0f) {
                    drawArc(color, -90f, 360f * safeProgress, false, Offset(stroke / 2f, stroke / 2f), Size(diameter, diameter), style = Stroke(stroke, cap = StrokeCap.Round))
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The percentage is truncated, not rounded: 0.257 shows as 25%.
            Text("${(safeProgress * 100).toInt()}%", color = color, fontSize = 28.sp, fontWeight = FontWeight.SemiBold)
            Text(label, color = Color(0xFF1E1E1E), fontSize = 12.sp)
        }
    }
}

/**
 * Shows a tab row for subjects 1 to 4 above two heading lines. The tab equal to selectedIndex gets
 * a white pill with text in the given colour, and the other tabs are plain white text.
 */
@Composable
internal fun JkmnbkHeroHeader(
    selectedIndex: Int,
    color: Color,
    onSubjectSelected: (Int) -> Unit,
    onWeatherClick: () -> Unit,
    onProfileClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 38.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(28.dp).padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each tab takes an equal quarter of the row and reports its own 1-based number to
            // onSubjectSelected. The loop count is fixed, so the remember calls inside it keep
            // stable positions across recompositions.
            for (index in 1..4) {
                val interaction = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight().clickable(interaction, indication = null) { onSubjectSelected(index) },
                    contentAlignment = Alignment.Center
                ) {
                    if (selectedIndex == index) {
                        Box(
                            modifier = Modifier.width(78.dp).height(28.dp).shadow(1.dp, RoundedCornerShape(16.dp)).background(Color.White, RoundedCornerShape(16.dp)),
                            contentAlignment = Alignment.Center
                        ) { Text("科目$index", color = color, fontSize = 14.sp, fontWeight = FontWeight.Medium) }
                    } else {
                        Text("科目$index", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
        Spacer(Modifier.height(32.dp))
        val titleSource = remember { MutableInteractionSource() }
        // Tapping the headline calls onWeatherClick and tapping the second line calls
        // onProfileClick. Indication is null here and on the tabs, so taps show no ripple.
        Text("科学备考 轻松拿证", modifier = Modifier.padding(start = 20.dp).clickable(titleSource, indication = null, onClick = onWeatherClick), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        val subtitleSource = remember { MutableInteractionSource() }
        Text("高效学习，快速通关", modifier = Modifier.padding(start = 20.dp).clickable(subtitleSource, indication = null, onClick = onProfileClick), color = Color.White, fontSize = 14.sp)
    }
}

/**
 * Modifier order matters here. The 20dp outer padding comes before shadow and background, so the
 * coloured bar is inset from the screen edges. The 12dp inner padding comes after clickable, so
 * the padded area inside the bar also takes taps.
 */
@Composable
private fun JkmnbkOrderPractice(modifier: Modifier, color: Color, done: String, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.padding(horizontal = 20.dp).fillMaxWidth().height(50.dp).shadow(4.dp, RoundedCornerShape(12.dp)).background(color, RoundedCornerShape(12.dp)).clickable(interaction, indication = null, onClick = onClick).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text("开始顺序练习", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.width(10.dp))
        // done arrives already formatted, for example "30/120".
        Text("已做$done", color = Color.White, fontSize = 14.sp)
        Spacer(Modifier.weight(1f))
        Text("›", color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Light)
    }
}

/**
 * Lays the action tiles out in one row with equal weights and 17dp gaps, so two actions each take
 * half of the remaining width.
 */
@Composable
internal fun JkmnbkPracticeActions(actions: List<JkmnbkPracticeAction>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(17.dp),
        verticalAlignment = Alignment.Top
    ) {
        actions.forEach { action ->
            val interaction = remember { MutableInteractionSource() }
            Column(
                modifier = Modifier.weight(1f).height(132.dp).background(action.background, RoundedCornerShape(10.dp)).clickable(interaction, indication = null, onClick = action.onClick).padding(top = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(action.title, modifier = Modifier.fillMaxWidth().padding(start = 14.dp), color = Color(0xFF1E1E1E), fontSize = 18.sp, fontWeight = FontWeight.Medium, maxLines = 1)
                // The subtitle is clickable only when the action supplies onSubtitleClick, and its
                // remember call runs only in that case.
                Text(
                    action.subtitle,
                    modifier = Modifier.fillMaxWidth().padding(start = 14.dp).then(
                        if (action.onSubtitleClick == null) Modifier else Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                            action.onSubtitleClick.invoke()
                        }
                    ),
                    color = Color(0xFF22B0F3),
                    fontSize = 10.sp
                )
                Spacer(Modifier.height(11.dp))
                AsyncImage(action.imageRes, null, Modifier.size(56.dp), contentScale = ContentScale.Fit)
            }
        }
    }
}

/**
 * Shows study progress and accuracy side by side, split by a 1dp divider. Both rings use color
 * for the arc and track for the full circle behind it.
 */
@Composable
private fun JkmnbkProgressCard(modifier: Modifier, color: Color, track: Color, progress: Float, accuracy: Float, done: String, correct: String) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp).height(210.dp).shadow(4.dp, RoundedCornerShape(12.dp)).background(Color.White, RoundedCornerShape(12.dp)).padding(start = 13.dp, end = 13.dp, top = 20.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        JkmnbkProgressMetric(Modifier.weight(1f), "学习进度", progress, "已做$done", color, track)
        Box(modifier = Modifier.width(1.dp).height(128.dp).background(Color(0xFFF1F1F1)))
        JkmnbkProgressMetric(Modifier.weight(1f), "正确率", accuracy, "答对$correct", color, track)
    }
}

@Composable
private fun JkmnbkProgressMetric(modifier: Modifier, label: String, progress: Float, value: String, color: Color, track: Color) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        JkmnbkCircleProgress(label, progress, color, track)
        Spacer(Modifier.height(12.dp))
        // value is the formatted count and is ellipsized if it outgrows the 122dp pill.
        Box(
            modifier = Modifier.width(122.dp).height(26.dp).background(color, RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center
        ) { Text(value, color = Color.White, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis) }
    }
}

/**
 * Fills the bar with the theme's soft accent and colours the label with its accent, the reverse of
 * JkmnbkOrderPractice, which fills with the accent.
 */
@Composable
internal fun JkmnbkResetPractice(theme: JkmnbkSubjectTheme, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).height(50.dp).shadow(3.dp, RoundedCornerShape(12.dp)).background(theme.softAccent, RoundedCornerShape(12.dp)).clickable(interaction, indication = null, onClick = onClick).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text("重新练习", color = theme.accent, fontSize = 18.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.weight(1f))
        AsyncImage(AppDrawables.jkmnbk_practice_reset, null, Modifier.size(20.dp), contentScale = ContentScale.Fit)
    }
}

/**
 * A horizontal card placed two per row on the subject-three page; the title and subtitle are each
 * cut to one line with an ellipsis.
 */
@Composable
internal fun JkmnbkSubjectThreeCard(modifier: Modifier, item: SubjectCard, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.height(78.dp).shadow(3.dp, RoundedCornerShape(10.dp)).background(Color.White, RoundedCornerShape(10.dp)).clickable(interaction, indication = null, onClick = onClick).padding(start = 14.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        AsyncImage(item.imageRes, null, Modifier.size(46.dp), contentScale = ContentScale.Fit)
        Spacer(Modifier.width(8.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            Text(item.title, color = Color(0xFF1E1E1E), fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(5.dp))
            Text(item.subtitle, color = Color(0xFFA5A5A5), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * Shows the hero image with the header drawn over it, followed by cards in rows of two, each row
 * being its own lazy item.
 */
@Composable
private fun JkmnbkSubjectThreePage(theme: JkmnbkSubjectTheme, items: List<SubjectCard>, onSubjectSelected: (Int) -> Unit, onWeatherClick: () -> Unit, onProfileClick: () -> Unit, onItemClick: (SubjectCard) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize().background(Color.White), contentPadding = PaddingValues(bottom = 24.dp)) {
        item {
            Box(modifier = Modifier.fillMaxWidth().height(theme.heroHeight)) {
                AsyncImage(theme.heroRes, null, Modifier.fillMaxWidth().height(theme.heroHeight), contentScale = ContentScale.FillBounds)
                // The subject number is not passed in; subject four shares this page.
                JkmnbkHeroHeader(if (theme.heroRes == AppDrawables.jkmnbk_subject_four_hero) 4 else 3, theme.accent, onSubjectSelected, onWeatherClick, onProfileClick)
            }
        }
        // Thirteen cards split into six full rows and a final row of one.
        items(items.chunked(2)) { row: List<SubjectCard> ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                row.forEach { JkmnbkSubjectThreeCard(Modifier.weight(1f), it) { onItemClick(it) } }
                // The trailing spacer keeps a lone card at half width instead of letting it
                // stretch across the whole row.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/**
 * A vertical card drawn in the card's own colour; its title may wrap to two lines.
 */
@Composable
internal fun JkmnbkSubjectTwoCard(modifier: Modifier, item: SubjectCard, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.height(118.dp).shadow(3.dp, RoundedCornerShape(10.dp)).background(item.color, RoundedCornerShape(10.dp)).clickable(interaction, indication = null, onClick = onClick).padding(top = 9.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(item.imageRes, null, Modifier.size(52.dp), contentScale = ContentScale.Fit)
        Spacer(Modifier.height(7.dp))
        Text(item.title, modifier = Modifier.padding(horizontal = 4.dp), color = Color(0xFF1E1E1E), fontSize = 14.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // The subtitle appears only when it is non-empty and the title has at most six characters,
        // so the nine-character slope title never shows one.
        if (item.subtitle.isNotEmpty() && item.title.length <= 6) Text(item.subtitle, color = Color(0xFF22B0F3), fontSize = 10.sp, maxLines = 1)
    }
}

/**
 * Unlike the subject-three page, this page puts the hero and all card rows inside a single lazy
 * item.
 */
@Composable
private fun JkmnbkSubjectTwoPage(theme: JkmnbkSubjectTheme, items: List<SubjectCard>, onSubjectSelected: (Int) -> Unit, onWeatherClick: () -> Unit, onProfileClick: () -> Unit, onItemClick: (SubjectCard) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize().background(Color.White), contentPadding = PaddingValues(bottom = 24.dp)) {
        item {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(modifier = Modifier.fillMaxWidth().height(theme.heroHeight)) {
                    AsyncImage(theme.heroRes, null, Modifier.fillMaxWidth().height(theme.heroHeight), contentScale = ContentScale.FillBounds)
                    JkmnbkHeroHeader(2, theme.accent, onSubjectSelected, onWeatherClick, onProfileClick)
                }
                // Five cards give one row of three and one row of two.
                items.chunked(3).forEach { row ->
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        row.forEach { item -> JkmnbkSubjectTwoCard(Modifier.weight(1f), item) { onItemClick(item) } }
                        // Filler spacers pad a short row to three weights, so a row of two leaves
                        // one empty third and cards keep the same width in every row.
                        repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }
        }
    }
}

/**
 * Grade 2 gets the three-column page and every other grade gets the two-column page, both using
 * the theme from heroFor.
 */
@Composable
fun JkmnbkPracticalHomePage(
    grade: Int,
    onSubjectSelected: (Int) -> Unit,
    onWeatherClick: () -> Unit,
    onProfileClick: () -> Unit
) {
    val context = LocalContext.current
    val theme = heroFor(grade)
    // Keyed on grade, so the list is rebuilt only when the subject changes.
    val items = remember(grade) { buildSubjectCards(grade) }
    // A card tap opens SubjectDetailActivity with the card's badge under the "title" extra, using
    // the composition's context.
    val onItemClick: (SubjectCard) -> Unit = { item ->
        val intent = Intent(context, SubjectDetailActivity::class.java)
        intent.putExtra("title", item.badge)
        context.startActivity(intent)
    }
    if (grade == 2) {
        JkmnbkSubjectTwoPage(theme, items, onSubjectSelected, onWeatherClick, onProfileClick, onItemClick)
    } else {
        JkmnbkSubjectThreePage(theme, items, onSubjectSelected, onWeatherClick, onProfileClick, onItemClick)
    }
}

/**
 * Stacks the hero image, tab header, progress card and order-practice bar in a fixed 502dp box
 * using absolute offsets. The progress card spans 223dp to 433dp, and the 50dp bar starts at
 * 452dp, so it ends exactly at the box's bottom edge.
 */
@Composable
internal fun JkmnbkTheoryHero(
    subject: Int,
    theme: JkmnbkSubjectTheme,
    progress: Float,
    accuracy: Float,
    done: String,
    correct: String,
    onSubjectSelected: (Int) -> Unit,
    onWeatherClick: () -> Unit,
    onProfileClick: () -> Unit,
    onStartOrderPractice: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth().height(502.dp), contentAlignment = Alignment.TopStart) {
        AsyncImage(theme.heroRes, null, Modifier.fillMaxWidth().height(theme.heroHeight), contentScale = ContentScale.FillBounds)
        JkmnbkHeroHeader(subject, theme.accent, onSubjectSelected, onWeatherClick, onProfileClick)
        // Subject 4 uses its own ring track colour; every other subject shares one.
        JkmnbkProgressCard(Modifier.align(Alignment.TopCenter).offset(y = 223.dp), theme.accent, Color(if (subject == 4) 0xFFE7DBFF else 0xFFD6E7EF), progress, accuracy, done, correct)
        JkmnbkOrderPractice(Modifier.align(Alignment.TopCenter).offset(y = 452.dp), theme.accent, done, onStartOrderPractice)
    }
}

/**
 * Derives ratios from stored progress and the question count, then lists the hero, the reset bar,
 * the action tiles and, when any tip matched, the tips panel.
 */
@Composable
fun JkmnbkTheoryHomePage(
    grade: Int,
    questions: List<*>,
    tips: List<MemorizationTip>,
    refreshTick: Int,
    onSubjectSelected: (Int) -> Unit,
    onWeatherClick: () -> Unit,
    onProfileClick: () -> Unit,
    onStartOrderPractice: () -> Unit,
    onStartRandomPractice: () -> Unit,
    onStartExam: () -> Unit
) {
    val theme = heroFor(grade)
    // Progress is cached until grade or refreshTick changes; other recompositions reuse the
    // earlier snapshot.
    val progress = remember(grade, refreshTick) { ProgressRepository.progressFor(grade) }
    val total = questions.size
    val done = progress.done
    val correct = progress.correct
    // Both ratios avoid division by zero and clamp to 0..1. For example, 30 done of 120 questions
    // gives 0.25, and 24 correct of 30 done gives 0.8; with no questions or nothing done, the
    // result is 0.
    val studyProgress = if (total > 0) (done.toFloat() / total).coerceIn(0f, 1f) else 0f
    val accuracy = if (done > 0) (correct.toFloat() / done).coerceIn(0f, 1f) else 0f
    val doneText = "$done/$total"
    val correctText = "$correct/$done"
    val tipDisplays = buildTipItems(grade, tips)
    // Starts from ProgressStore's value for this grade and reloads only when grade changes. The
    // dialog's onSelected writes both this state and the store, so the two stay equal.
    var selectedIndex by remember(grade) { mutableStateOf(ProgressStore.load(grade)) }
    var showSubjectPanel by remember(grade) { mutableStateOf(false) }
    LazyColumn(modifier = Modifier.fillMaxSize().background(Color.White), contentPadding = PaddingValues(bottom = 24.dp)) {
        item {
            JkmnbkTheoryHero(
                grade,
                theme,
                studyProgress,
                accuracy,
                doneText,
                correctText,
                onSubjectSelected,
                onWeatherClick,
                onProfileClick,
                onStartOrderPractice
            )
        }
        item {
            Spacer(Modifier.height(12.dp))
            // Shares its click callback with the order-practice bar inside the hero.
            JkmnbkResetPractice(theme, onStartOrderPractice)
        }
        item {
            Spacer(Modifier.height(12.dp))
            // The trailing lambda on the random-practice tile sets showSubjectPanel, which opens
            // the practice dialog below; the intelligent-training tile passes none.
            JkmnbkPracticeActions(
                listOf(
                    JkmnbkPracticeAction("随机练习", "共${questions.size}题", AppDrawables.jkmnbk_home_random, Color(0xFFFFEBF8), onStartRandomPractice) { showSubjectPanel = true },
                    JkmnbkPracticeAction("智能训练", "科目$grade", AppDrawables.jkmnbk_home_smart, Color(0xFFFFF7E7), onStartExam)
                )
            )
        }
        // The panel is left out entirely when no loaded tip matched a template.
        if (tipDisplays.isNotEmpty()) {
            item {
                Spacer(Modifier.height(12.dp))
                JkmnbkTipsPanel("科目${grade}心得（可点击查看）", tipDisplays)
            }
        }
    }
    // The dialog is drawn outside the LazyColumn and driven only by showSubjectPanel; choosing an
    // entry or dismissing clears the flag.
    if (showSubjectPanel) {
        showPracticeDialog(
            grade = grade,
            selectedIndex = selectedIndex,
            onSelected = {
                selectedIndex = it
                ProgressStore.save(grade, it)
                showSubjectPanel = false
            },
            onDismiss = { showSubjectPanel = false }
        )
    }
}

/**
 * Each tip icon keeps its own showDetail flag, so opening one tip's dialog leaves the others
 * alone, and dismissing the dialog resets the flag.
 */
@Composable
private fun JkmnbkTipItem(modifier: Modifier, tip: JkmnbkTipDisplay) {
    var showDetail by remember { mutableStateOf(false) }
    val interaction = remember { MutableInteractionSource() }
    Column(modifier = modifier.clickable(interaction, indication = null) { showDetail = true }, horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(tip.imageRes, null, Modifier.size(38.dp), contentScale = ContentScale.Fit)
        Spacer(Modifier.height(6.dp))
        Text(tip.title, modifier = Modifier.fillMaxWidth(), color = Color(0xFF1E1E1E), fontSize = 10.sp, textAlign = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
    if (showDetail) showTipDialog(tip.tip) { showDetail = false }
}

/**
 * Tip items share the row equally by weight, so five tips each get a fifth of the panel width,
 * with titles cut to one line.
 */
@Composable
internal fun JkmnbkTipsPanel(title: String, tips: List<JkmnbkTipDisplay>) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).shadow(3.dp, RoundedCornerShape(12.dp)).background(Color.White, RoundedCornerShape(12.dp)).padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 15.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, modifier = Modifier.padding(start = 12.dp), color = Color(0xFF1E1E1E), fontSize = 18.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(18.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            tips.forEach { tip -> JkmnbkTipItem(Modifier.weight(1f), tip) }
        }
    }
}
