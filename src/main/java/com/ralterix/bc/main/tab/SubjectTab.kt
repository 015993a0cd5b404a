/*
 * Chooses which home page to draw from the view model's selected subject and connects that page's
 * buttons to activity launches. Subjects 1 and 4 get the theory page with their own question and
 * tip lists. Subjects 2 and 3 share the practical page, which gets only the subject-switch,
 * weather and profile callbacks. Before a practice or exam activity starts, the question list is
 * handed over through PracticeStore or RandomPracticeStarter, so that shared state must be set
 * before startActivity is called. Choosing a subject calls back into the model, and the resulting
 * state change recomposes this function.
 */
package com.ralterix.bc.main.tab

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.base.weatherlib.weather.WlWeatherActivity
import com.ralterix.bc.practice.exam.ExamPracticeActivity
import com.ralterix.bc.practice.order.OrderPracticeActivity
import com.ralterix.bc.practice.random.RandomPracticeActivity
import com.ralterix.bc.viewmodel.SubjectViewModel
import com.ralterix.bc.home.component.JkmnbkPracticalHomePage
import com.ralterix.bc.home.component.JkmnbkTheoryHomePage
import practicedata.PracticeStore
import practicedata.RandomPracticeStarter
import quiz.SubjectNavigator

/**
 * refreshTick is passed unchanged to the theory pages, and the practical page never receives it.
 */
@Composable
fun SubjectTabScreen(
    model: SubjectViewModel,
    navigator: SubjectNavigator,
    refreshTick: Int
) {
    // Reading these State values through delegation subscribes this composable to them, so any
    // change, such as selectSubject updating selectedSubject, recomposes the screen.
    val selectedSubject by model.selectedSubject
    val subjectOneQuestions by model.subjectOneQuestions
    val subjectFourQuestions by model.subjectFourQuestions
    val subjectOneTips by model.subjectOneTips
    val subjectFourTips by model.subjectFourTips
    val context = LocalContext.current

    // All branches share these callbacks, which capture the context from the current composition.
    val openWeather: () -> Unit = {
        context.startActivity(Intent(context, WlWeatherActivity::class.java))
    }
    val openHome: () -> Unit = {
        navigator.openHome(context)
    }

    // A value outside 1 to 4 matches no branch, so nothing is drawn.
    when (selectedSubject) {
        // Order practice stores the questions and subject type in PracticeStore and also sends
        // type 1 as an extra. The random and exam buttons use their own setup calls. The exam
        // launch uses the key exam_subject_type, which is the key ExamPracticeActivity reads.
        1 -> JkmnbkTheoryHomePage(
            grade = 1,
            questions = subjectOneQuestions,
            tips = subjectOneTips,
            refreshTick = refreshTick,
            onSubjectSelected = model::selectSubject,
            onWeatherClick = openWeather,
            onProfileClick = openHome,
            onStartOrderPractice = {
                PracticeStore.setPracticeQuestions(subjectOneQuestions)
                PracticeStore.setSubjectType(1)
                val intent = Intent(context, OrderPracticeActivity::class.java)
                intent.putExtra("extra_subject_type", 1)
                context.startActivity(intent)
            },
            onStartRandomPractice = {
                RandomPracticeStarter.start(1, subjectOneQuestions)
                val intent = Intent(context, RandomPracticeActivity::class.java)
                intent.putExtra("extra_subject_type", 1)
                context.startActivity(intent)
            },
            onStartExam = {
                PracticeStore.setSubjectOneExamQuestions(subjectOneQuestions)
                val intent = Intent(context, ExamPracticeActivity::class.java)
                intent.putExtra("exam_subject_type", 1)
                context.startActivity(intent)
            }
        )
        // Subjects 2 and 3 share the practical page
        2, 3 -> JkmnbkPracticalHomePage(
            grade = selectedSubject,
            onSubjectSelected = model::selectSubject,
            onWeatherClick = openWeather,
            onProfileClick = openHome
        )
        // Mirrors the subject 1 branch with subject 4's lists and type 4, so changes to one branch
        // need matching changes in the other.
        4 -> JkmnbkTheoryHomePage(
            grade = 4,
            questions = subjectFourQuestions,
            tips = subjectFourTips,
            refreshTick = refreshTick,
            onSubjectSelected = model::selectSubject,
            onWeatherClick = openWeather,
            onProfileClick = openHome,
            onStartOrderPractice = {
                PracticeStore.setPracticeQuestions(subjectFourQuestions)
                PracticeStore.setSubjectType(4)
                val intent = Intent(context, OrderPracticeActivity::class.java)
                intent.putExtra("extra_subject_type", 4)
                context.startActivity(intent)
            },
            onStartRandomPractice = {
                RandomPracticeStarter.start(4, subjectFourQuestions)
                val intent = Intent(context, RandomPracticeActivity::class.java)
                intent.putExtra("extra_subject_type", 4)
                context.startActivity(intent)
            },
            onStartExam = {
                PracticeStore.setSubjectFourExamQuestions(subjectFourQuestions)
                val intent = Intent(context, ExamPracticeActivity::class.java)
                intent.putExtra("exam_subject_type", 4)
                context.startActivity(intent)
            }
        )
    }
}
