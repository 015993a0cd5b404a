/*
 * Opens the exam screen for one subject. It reads the subject type from the launching intent,
 * loads that subject's questions from QuestionRepository, and passes both to ExamPracticeScreen,
 * whose exit callback finishes the activity.
 */
package com.ralterix.bc.practice.exam

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.gyf.immersionbar.ImmersionBar
import exam.ExamPracticeScreen
import exam.QuestionRepository

class ExamPracticeActivity : ComponentActivity() {

    companion object {
        private const val EXTRA_SUBJECT_TYPE = "exam_subject_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        // If the extra is missing, the subject type falls back to 1.
        val subjectType = intent.getIntExtra(EXTRA_SUBJECT_TYPE, 1)
        val questions = QuestionRepository.loadQuestions(subjectType)

        setContent {
            ExamPracticeScreen(
                subjectType = subjectType,
                questions = questions,
                onExit = ::finish
            )
        }
    }
}
