/*
 * 顺序练习: answers, on the answering screen, the questions that SubjectTab handed over through
 * PracticeStore for the subject named by extra_subject_type. RandomPracticeActivity is the same
 * screen under its own title.
 */
package com.ralterix.bc.practice.order

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.gyf.immersionbar.ImmersionBar
import practice.PracticeScreen
import practicedata.PracticeStore

open class OrderPracticeActivity : ComponentActivity() {

    protected open val practiceTitle = "顺序练习"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        val subjectType = intent.getIntExtra("extra_subject_type", PracticeStore.subject)
        val questions = PracticeStore.practice

        setContent {
            PracticeScreen(practiceTitle, subjectType, questions, onBack = ::finish)
        }
    }
}
