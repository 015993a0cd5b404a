/*
 * The home.screens building blocks hosted in a LazyColumn, as a screen of the app would host them.
 */
package com.ralterix.bc

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.ralterix.bc.practice.type.QuestionTypeActivity
import com.ralterix.bc.viewmodel.MemorizationTip
import com.ralterix.bc.viewmodel.SubjectViewModel
import home.screens.JkmnbkSubjectTheme
import home.screens.JkmnbkTipDisplay
import home.screens.ListRowItem
import home.screens.SubjectCard
import home.screens.SubjectTwoPageItem
import home.screens.TheoryHomePageItem
import home.screens.TheoryHomePageSpacerItem
import home.screens.practiceActionsItem
import home.screens.subjectNotesItem
import home.screens.subjectThreeItemContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import practice.ProgressRepository
import res.AppDrawables

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BlocksTest {

    /**
     * Robolectric resolves an activity launch against its package manager. So this rule registers
     * ComponentActivity under the app's package before running the test it wraps. Without it, the
     * activity that the compose rule launches would have nothing to resolve to.
     */
    private val host = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<android.app.Application>()
                shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                    name = ComponentActivity::class.java.name
                    packageName = app.packageName
                })
                base.evaluate()
            }
        }
    }
    private val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The RuleChain makes host the outer rule, so the registration runs before compose starts its
     * activity. Reversing the order would launch the activity first.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /**
     * The theme is only there to fill the header and hero arguments that the page builders
     * require.
     */
    private val theme = JkmnbkSubjectTheme(AppDrawables.jkmnbk_subject_three_hero, 300.dp, Color(0xFF12C7B5), Color(0xFFDDF8F4))
    /**
     * The row test takes the first three cards, and the subject two page takes all four. So index
     * 2 is 掉头 and index 3 is 会车.
     */
    private val cards = listOf(
        SubjectCard("起步", "必考灯光", AppDrawables.jkmnbk_subject_three_start),
        SubjectCard("超车", "拉开安全距离", AppDrawables.jkmnbk_subject_three_overtake),
        SubjectCard("掉头", "观察对向车流", AppDrawables.jkmnbk_subject_three_uturn),
        SubjectCard("会车", "减速、把握距离", AppDrawables.jkmnbk_subject_three_meet),
    )
    /**
     * Every callback appends what it receives here, and each test compares the whole list. That
     * checks both which callbacks fired and in what order. JUnit makes a new instance for each
     * test, so the list always starts empty.
     */
    private val taps = mutableListOf<Any>()

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    @Test
    fun cardRowsAndNotesRenderAndReachTheirCallbacks() {
        val tip = MemorizationTip("万能判断法则", "多为对")
        compose.setContent {
            LazyColumn {
                // take(3).chunked(2) gives the rows [起步, 超车] and [掉头], so the second row holds a
                // single card. items(rows.size) renders each row by its index.
                val rows = cards.take(3).chunked(2)
                items(rows.size) { ListRowItem(rows) { taps += it }.renderItem(this, it) }
                subjectNotesItem(1, listOf(JkmnbkTipDisplay("判断法则", AppDrawables.jkmnbk_tip_rules, tip)))
            }
        }
        tap("掉头")
        // Only the tapped card reaches the callback, and it arrives as the SubjectCard object
        // itself.
        assertEquals(listOf(cards[2]), taps)
        // subjectNotesItem gets subject 1, so the test expects the 科目一 header. Tapping the tip
        // title then reveals the tip's text.
        compose.onNodeWithText("科目一速记口诀").assertExists()
        tap("判断法则")
        compose.onNodeWithText("多为对").assertExists()
    }

    @Test
    fun subjectTwoPageHeaderAndTilesReachTheirCallbacks() {
        compose.setContent {
            LazyColumn {
                item {
                    SubjectTwoPageItem(theme, { taps += it }, { taps += "weather" }, { taps += "profile" }, cards) { taps += it }
                        .renderItem(this)
                }
            }
        }
        tap("科目3")
        tap("科学备考 轻松拿证")
        tap("高效学习，快速通关")
        tap("会车")
        // The order shows how the taps are routed. The subject tab passes its number 3, the two
        // header lines call the weather and profile callbacks, and the card callback gets
        // cards[3].
        assertEquals(listOf(3, "weather", "profile", cards[3]), taps)
    }

    @Test
    fun subjectThreeHeaderReachesItsCallbacks() {
        compose.setContent {
            LazyColumn {
                item { subjectThreeItemContent(theme, { taps += it }, { taps += "weather" }, { taps += "profile" }) }
            }
        }
        compose.onNodeWithText("十三项完整分步要点").assertExists()
        tap("科目4")
        tap("高效学习，快速通关")
        // Only 科目4 and the profile line are tapped, so the weather callback never fires in this
        // test.
        assertEquals(listOf(4, "profile"), taps)
    }

    @Test
    fun theoryHeroShowsItsFiguresAndStartsPractice() {
        compose.setContent {
            LazyColumn {
                item {
                    // The ratios 0.25f and 0.5f are expected to show as 25% and 50%. The label 1/2
                    // shows as 答对1/2. The trailing lambda is the order-practice action.
                    TheoryHomePageItem(1, theme, 0.25f, 0.5f, "2/8", "1/2", { taps += it }, { taps += "weather" }, { taps += "profile" }) { taps += "order" }
                        .renderItem(this)
                }
            }
        }
        compose.onNodeWithText("25%").assertExists()
        compose.onNodeWithText("答对1/2").assertExists()
        tap("开始顺序练习")
        tap("科目2")
        assertEquals(listOf("order", 2), taps)
    }

    @Test
    fun questionTypeTileOpensTypesAndPractisesOneType() {
        val model = SubjectViewModel()
        // The questions are loaded before setContent, so subjectOneQuestions.value already holds
        // the bank when it is passed to the tile.
        model.loadQuestions(compose.activity)
        val flag = mutableStateOf(false)
        compose.setContent {
            val context = LocalContext.current
            LazyColumn {
                practiceActionsItem({ taps += "random" }, { taps += "exam" }, flag, 1, model.subjectOneQuestions.value, context)
            }
        }
        tap("随机联系")
        tap("仿真冲刺")
        assertEquals(listOf("random"), taps)
        // 随机联系 calls the random callback. 仿真冲刺 sets flag rather than calling the exam lambda, so
        // the list holds only random.
        assertTrue(flag.value)

        tap("题型练习")
        // peekNextStartedActivity reads the queued intent without removing it.
        val intent = shadowOf(compose.activity).peekNextStartedActivity()
        assertEquals(1, intent.getIntExtra("extra_subject_type", 0))
        assertTrue(startNext(compose.activity).get() is QuestionTypeActivity)
        // The tile is expected to show four questions of each type. Choosing 判断题 starts practice
        // at question 1 of those 4.
        compose.onNodeWithText("单选题 4").assertExists()
        tap("判断题 4")
        compose.onNodeWithText("第1/4题  判断题").assertExists()
    }

    @Test
    fun resetBarClearsProgressBeforeOnReset() {
        // Recording one answer makes done 1 before the tap. doneAtReset starts at -1, so a value
        // of 0 shows two things: onReset ran, and the progress was already cleared when it did.
        ProgressRepository.record(4, 401, true)
        var doneAtReset = -1
        compose.setContent {
            LazyColumn {
                item { TheoryHomePageSpacerItem(theme, 4) { doneAtReset = ProgressRepository.progressFor(4).done }.renderItem(this) }
            }
        }
        tap("重新练习")
        assertEquals(0, doneAtReset)
    }
}
