/*
 * 顺序练习: answers, on the answering screen, the questions that SubjectTab handed over through
 * PracticeStore for the subject named by extra_subject_type.
 */
package com.ralterix.bc.practice.order

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.gyf.immersionbar.ImmersionBar
import practice.PracticeScreen
import practicedata.PracticeStore

class OrderPracticeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .o(true)
            .d0(true)
            .E()

        val subjectType = intent.getIntExtra("extra_subject_type", PracticeStore.subject)
        val questions = PracticeStore.practice

        setContent {
            PracticeScreen("顺序练习", subjectType, questions, onBack = ::finish)
        }
    }
}
