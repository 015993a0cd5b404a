/*
 * Implements a no-argument function so it can be passed as a click handler; invoking it hands the
 * items to QuestionStore, then opens QuestionTypeActivity with the subject type as an intent
 * extra.
 */
package home.screens

import android.content.Context
import android.content.Intent
import com.ralterix.bc.practice.type.QuestionTypeActivity
import questions.QuestionStore

class OpenQuestionTypeAction(
    private val subjectType: Int,
    private val items: List<Any?>,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        QuestionStore.prepareQuestions(subjectType, items)
        QuestionStore.recordQuestions(subjectType, items)
        val intent = Intent(context, QuestionTypeActivity::class.java)
        intent.putExtra("extra_subject_type", subjectType)
        context.startActivity(intent)
    }
}
