/*
 * The study tab of DriveMainActivity and what it opens, as a user reaches them.
 */
package com.ralterix.bc

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import app.config.AgreementUrls
import com.base.weatherlib.weather.WlWeatherActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrobex.tooscustomproject.privacy.XieYiActivity
import com.ralterix.bc.detail.SubjectDetailActivity
import com.ralterix.bc.main.DriveMainActivity
import com.ralterix.bc.practice.exam.ExamPracticeActivity
import com.ralterix.bc.practice.order.OrderPracticeActivity
import com.ralterix.bc.practice.random.RandomPracticeActivity
import main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import practice.ProgressRepository
import practicedata.PracticeStore

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest {

    @get:Rule
    val rule = createAndroidComposeRule<DriveMainActivity>()

    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    private fun scrollTo(text: String) {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))
    }

    private fun resumeMain() {
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    @Test
    fun subjectTabsShowTheoryAndPracticalPages() {
        rule.onNodeWithText("共8题").assertExists()
        scrollTo("科目1心得（可点击查看）")
        rule.onNodeWithText("万能判断法则").assertExists()
        tap("科目2")
        rule.onNodeWithText("倒车入库").assertExists()
        tap("科目3")
        rule.onNodeWithText("上车准备").assertExists()
        tap("科目4")
        scrollTo("科目4心得（可点击查看）")
        rule.onNodeWithText("灯光题专属口诀").assertExists()
    }

    @Test
    fun orderPracticeRecordsAnswersThatTheRingsShowOnReturn() {
        tap("开始顺序练习")
        assertTrue(startNext(rule.activity).get() is OrderPracticeActivity)
        assertEquals(listOf(101, 102, 103), PracticeStore.practice.take(3).map { it.id })
        rule.onNodeWithText("第1/8题  判断题").assertExists()
        tap("A. 对")
        tap("下一题")
        tap("A. 对")
        rule.onNodeWithText("解析：", substring = true).assertExists()
        assertEquals(2, ProgressRepository.progressFor(1).done)

        resumeMain()
        rule.onAllNodesWithText("已做2/8").assertCountEquals(2)
        rule.onNodeWithText("答对1/2").assertExists()
        rule.onNodeWithText("25%").assertExists()
        rule.onNodeWithText("50%").assertExists()
    }

    @Test
    fun chosenPracticeSetLimitsRandomPracticeAndStaysForItsSubject() {
        scrollTo("共8题")
        tap("共8题")
        rule.onNodeWithText("科目1练习范围").assertExists()
        rule.onNode(hasText("全部题目") and isSelected()).assertExists()
        tap("判断题")
        // The tile's middle holds its subtitle, which opens the dialog; its top starts practice.
        rule.onNodeWithText("随机练习").performTouchInput { click(percentOffset(0.5f, 0.05f)) }
        val random = startNext(rule.activity)
        assertTrue(random.get() is RandomPracticeActivity)
        assertEquals(4, PracticeStore.practice.size)
        assertTrue(PracticeStore.practice.all { it.type == "判断题" })
        random.pause().stop().destroy()

        tap("科目4")
        scrollTo("共8题")
        tap("共8题")
        rule.onNode(hasText("全部题目") and isSelected()).assertExists()
        tap("全部题目")
        // Back on 科目1 the page is composed anew and reads the kept choice.
        tap("科目1")
        scrollTo("共8题")
        tap("共8题")
        rule.onNode(hasText("判断题") and isSelected()).assertExists()
    }

    @Test
    fun mockExamScoresAgainstThePassMark() {
        scrollTo("智能训练")
        tap("智能训练")
        assertTrue(startNext(rule.activity).get() is ExamPracticeActivity)
        rule.onNodeWithText("及格线 90 分").assertExists()
        val questions = PracticeStore.subjectOneExam
        questions.forEachIndexed { i, question ->
            tap(question.rightOption)
            if (i < questions.size - 1) tap("下一题")
        }
        rule.onNodeWithText("得分 100 分").assertExists()
        rule.onNodeWithText("考试合格").assertExists()
    }

    @Test
    fun handingInEarlyScoresOnlyTheRightAnswers() {
        scrollTo("智能训练")
        tap("智能训练")
        startNext(rule.activity)
        tap(PracticeStore.subjectOneExam[0].rightOption)
        tap("交卷")
        rule.onNodeWithText("得分 12 分").assertExists()
        rule.onNodeWithText("考试不合格").assertExists()
    }

    @Test
    fun tipOpensItsDialog() {
        scrollTo("交警手势")
        tap("交警手势")
        rule.onNodeWithText("左臂平伸为停止", substring = true).assertExists()
        tap("知道了")
        rule.onNodeWithText("左臂平伸为停止", substring = true).assertDoesNotExist()
    }

    @Test
    fun practicalCardOpensItsDetail() {
        tap("科目3")
        scrollTo("过人行横道")
        tap("过人行横道")
        assertTrue(startNext(rule.activity).get() is SubjectDetailActivity)
        rule.onNodeWithText("通过人行横道").assertExists()
        rule.onNodeWithText("1. 距人行横道30米左右减速").assertExists()
    }

    @Test
    fun headerOpensWeatherAndProfile() {
        tap("科学备考 轻松拿证")
        assertEquals(WlWeatherActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
        tap("高效学习，快速通关")
        rule.onNodeWithText("隐私政策").assertExists()
        assertEquals(R.id.navigation_tab_3, rule.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    @Test
    fun profileRowOpensItsAgreement() {
        rule.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_tab_3
        rule.onNodeWithText("驾考练习").assertExists()
        tap("用户服务协议")
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(XieYiActivity::class.java.name, intent.component!!.className)
        assertEquals("用户服务协议", intent.getStringExtra("TITLE"))
        assertEquals(AgreementUrls.userAgreementUrl, intent.getStringExtra("CONTENT"))
    }

    @Test
    fun wrongQuestionsTabListsWrongAnswersUntilAnsweredRight() {
        tap("开始顺序练习")
        val first = startNext(rule.activity)
        tap("B. 错")
        first.pause().stop().destroy()
        rule.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_tab_2
        rule.onNodeWithText("驾驶机动车上道路行驶时，驾驶人应当随身携带机动车驾驶证。\n正确答案：A. 对").assertExists()
        tap("练习科目1错题")
        startNext(rule.activity)
        rule.onNodeWithText("第1/1题  判断题").assertExists()
        tap("A. 对")
        resumeMain()
        rule.onNodeWithText("暂无错题").assertExists()
    }
}
