/*
 * The study tab of DriveMainActivity and what it opens, as a user reaches them.
 */
package com.ralterix.bc

import android.content.Intent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import practice.ProgressRepository
import practicedata.PracticeStore
import questions.Question

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest {

    /**
     * The rule launches DriveMainActivity anew for each test, so every test starts on the study
     * tab.
     */
    @get:Rule
    val rule = createAndroidComposeRule<DriveMainActivity>()

    private fun tap(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * The study tab scrolls, so rows far down may not be composed yet. The single scrollable node
     * is scrolled until a node with the text exists, and only then is it asserted or tapped.
     */
    private fun scrollTo(text: String) {
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(text))
    }

    /**
     * Going from RESUMED to STARTED pauses the activity, and RESUMED resumes it again. This acts
     * like coming back from a started activity, so screens that read progress on resume show the
     * new numbers.
     */
    private fun resumeMain() {
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    @Test
    fun subjectTabsShowTheoryAndPracticalPages() {
        // 共8题 is subject one's question count, shown on the practice-set tile.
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
        // Order practice keeps the bank's order, so the first ids are 101, 102 and 103.
        assertEquals(listOf(101, 102, 103), PracticeStore.practice.take(3).map { it.id })
        rule.onNodeWithText("第1/8题  判断题").assertExists()
        tap("A. 对")
        tap("下一题")
        tap("A. 对")
        rule.onNodeWithText("解析：", substring = true).assertExists()
        // Two answers were recorded, so done is 2. The second one showed its 解析 explanation.
        assertEquals(2, ProgressRepository.progressFor(1).done)

        resumeMain()
        // 2 of 8 are done and 1 of those 2 is right. The rings therefore show 2/8 = 25% and 1/2 =
        // 50%, and the 已做 label appears twice.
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
        // Before any choice is kept, load returns 0, so 全部题目 is selected.
        rule.onNode(hasText("全部题目") and isSelected()).assertExists()
        tap("判断题")
        // The tile's middle holds its subtitle, which opens the dialog; its top starts practice.
        rule.onNodeWithText("随机练习").performTouchInput { click(percentOffset(0.5f, 0.05f)) }
        val random = startNext(rule.activity)
        assertTrue(random.get() is RandomPracticeActivity)
        // With 判断题 chosen, RandomPracticeStarter keeps only questions of that type: 4 of the 8.
        assertEquals(4, PracticeStore.practice.size)
        assertTrue(PracticeStore.practice.all { it.type == "判断题" })
        // Destroying the practice activity brings the main activity back before the next taps.
        random.pause().stop().destroy()

        tap("科目4")
        scrollTo("共8题")
        tap("共8题")
        // ProgressStore keeps the choice under a key per subject. Subject 4 still reads 0, and
        // choosing 全部题目 for it leaves subject 1's 判断题 untouched.
        rule.onNode(hasText("全部题目") and isSelected()).assertExists()
        tap("全部题目")
        // Back on 科目1 the page is composed anew and reads the kept choice.
        tap("科目1")
        scrollTo("共8题")
        tap("共8题")
        rule.onNode(hasText("判断题") and isSelected()).assertExists()
    }

    /**
     * The optional subject tab is tapped before the 智能训练 tile, so the exam comes from that
     * subject.
     */
    private fun openExam(subject: String? = null): ExamPracticeActivity {
        subject?.let(::tap)
        scrollTo("智能训练")
        tap("智能训练")
        return startNext(rule.activity).get() as ExamPracticeActivity
    }

    /** Chooses the right option of the question on screen, or the one after it. */
    private fun answerShown(questions: List<Question>, right: Boolean): Question {
        // single picks the one question whose text is on screen. It fails if none matches, or if
        // more than one does.
        val question = questions.single { rule.onAllNodesWithText(it.question).fetchSemanticsNodes().isNotEmpty() }
        // A wrong pick is the next option, wrapping around. With four options and answer 3, (3 +
        // 1) % 4 = 0, which is option A.
        val option = if (right) question.answer else (question.answer + 1) % question.options.size
        // 'A' + option turns index 1 into B, matching the "B. text" form of the option buttons and
        // of rightOption.
        tap("${'A' + option}. ${question.options[option]}")
        return question
    }

    @Test
    fun mockExamAllRightPasses() {
        openExam()
        val questions = PracticeStore.subjectOneExam
        rule.onNodeWithText("科目一模拟考试").assertExists()
        // Subject one's exam starts its countdown at 45:00.
        rule.onNodeWithText("剩余 45:00").assertExists()
        answerShown(questions, right = false)
        // During the exam, a wrong answer does not show the right one. The loop then answers
        // question 1 again, correctly, so a changed answer is what gets scored.
        rule.onNodeWithText("正确答案", substring = true).assertDoesNotExist()
        questions.indices.forEach { i ->
            answerShown(questions, right = true)
            // The last question has no 下一题 tap; 交卷 follows instead.
            if (i < questions.size - 1) tap("下一题")
        }
        tap("交卷")
        rule.onNodeWithText("得分 100 分").assertExists()
        rule.onNodeWithText("考试合格").assertExists()
    }

    @Test
    fun mockExamWithOneWrongFailsAndShowsItsAnswer() {
        openExam()
        val questions = PracticeStore.subjectOneExam
        // Only the first question is missed. The loop taps 下一题 before each of the others, so each
        // is answered once, and the test expects a score of 87.
        val missed = answerShown(questions, right = false)
        (1 until questions.size).forEach { _ ->
            tap("下一题")
            answerShown(questions, right = true)
        }
        tap("交卷")
        rule.onNodeWithText("得分 87 分").assertExists()
        rule.onNodeWithText("考试不合格").assertExists()
        // The result lists each miss by its number and question, followed by its rightOption.
        rule.onNodeWithText("第1题 ${missed.question}\n正确答案：${missed.rightOption}").assertExists()
    }

    @Test
    fun mockExamCountdownHandsInAtZero() {
        val exam = openExam("科目4")
        val questions = PracticeStore.subjectFourExam
        rule.onNodeWithText("科目四模拟考试").assertExists()
        rule.onNodeWithText("剩余 30:00").assertExists()
        answerShown(questions, right = true)
        // The countdown runs on the compose test clock. Advancing it 30 minutes hands the exam in
        // without 交卷, and the single right answer is expected to score 12.
        rule.mainClock.advanceTimeBy(30 * 60 * 1000L)
        rule.onNodeWithText("得分 12 分").assertExists()
        tap("退出")
        assertTrue(exam.isFinishing)
    }

    @Test
    fun tipOpensItsDialog() {
        scrollTo("交警手势")
        tap("交警手势")
        // The tip opens a dialog with its text, and 知道了 closes it.
        rule.onNodeWithText("左臂平伸为停止", substring = true).assertExists()
        tap("知道了")
        rule.onNodeWithText("左臂平伸为停止", substring = true).assertDoesNotExist()
    }

    @Test
    fun practicalCardsOpenTheirOwnDetail() {
        tap("科目2")
        tap("倒车入库")
        val reverse = startNext(rule.activity)
        assertTrue(reverse.get() is SubjectDetailActivity)
        // The reverse-parking card opens SubjectDetailActivity showing its own first step. ‹ 返回
        // finishes it.
        rule.onNodeWithText("1. 调整座椅和后视镜，看清两侧库线").assertExists()
        tap("‹ 返回")
        assertTrue(reverse.get().isFinishing)
        reverse.pause().stop().destroy()

        tap("科目3")
        scrollTo("过人行横道")
        tap("过人行横道")
        assertTrue(startNext(rule.activity).get() is SubjectDetailActivity)
        rule.onNodeWithText("通过人行横道").assertExists()
        rule.onNodeWithText("1. 距人行横道30米左右减速").assertExists()
        // The crosswalk card opens a detail page with its own steps, and none of reverse parking's
        // appear.
        rule.onNodeWithText("1. 调整座椅和后视镜，看清两侧库线").assertDoesNotExist()
    }

    @Test
    fun emptyExamAndUnknownItemSayThereIsNothing() {
        // The exam list is emptied before ExamPracticeActivity is built directly, so it shows 暂无考题
        // and still exits.
        PracticeStore.setSubjectOneExamQuestions(emptyList())
        val exam = Robolectric.buildActivity(ExamPracticeActivity::class.java).setup().get()
        rule.onNodeWithText("暂无考题").assertExists()
        tap("退出")
        assertTrue(exam.isFinishing)

        // A title that SubjectDetailActivity has no steps for still shows the title, along with
        // 暂无该项目的要点.
        val intent = Intent(rule.activity, SubjectDetailActivity::class.java).putExtra("title", "夜间行驶")
        Robolectric.buildActivity(SubjectDetailActivity::class.java, intent).setup()
        rule.onNodeWithText("夜间行驶").assertExists()
        rule.onNodeWithText("暂无该项目的要点").assertExists()
    }

    @Test
    fun headerOpensWeatherAndProfile() {
        tap("科学备考 轻松拿证")
        assertEquals(WlWeatherActivity::class.java.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
        // The first header line starts the weather activity. The second switches the bottom
        // navigation to tab 3, where the profile shows 隐私政策.
        tap("高效学习，快速通关")
        rule.onNodeWithText("隐私政策").assertExists()
        assertEquals(R.id.navigation_tab_3, rule.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId)
    }

    @Test
    fun profileRowOpensItsAgreement() {
        // Setting selectedItemId switches tabs the same way a tap on the bottom item does.
        rule.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_tab_3
        rule.onNodeWithText("驾考练习").assertExists()
        tap("用户服务协议")
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(XieYiActivity::class.java.name, intent.component!!.className)
        assertEquals("用户服务协议", intent.getStringExtra("TITLE"))
        // The row passes the agreement's title and its address from AgreementUrls as the TITLE and
        // CONTENT extras.
        assertEquals(AgreementUrls.userAgreementUrl, intent.getStringExtra("CONTENT"))
    }

    @Test
    fun wrongQuestionsTabListsWrongAnswersUntilAnsweredRight() {
        tap("开始顺序练习")
        val first = startNext(rule.activity)
        // Question 1's right option is A. 对, so answering B. 错 puts it on the wrong list.
        tap("B. 错")
        first.pause().stop().destroy()
        rule.activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.navigation_tab_2
        // The wrong-question tab shows the question together with its right option.
        rule.onNodeWithText("驾驶机动车上道路行驶时，驾驶人应当随身携带机动车驾驶证。\n正确答案：A. 对").assertExists()
        tap("练习科目1错题")
        startNext(rule.activity)
        rule.onNodeWithText("第1/1题  判断题").assertExists()
        // Practising subject 1's wrong questions gives just the one. Answering it right clears it,
        // so after the resume the tab shows 暂无错题.
        tap("A. 对")
        resumeMain()
        rule.onNodeWithText("暂无错题").assertExists()
    }
}
