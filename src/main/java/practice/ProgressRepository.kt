/*
 * Keeps, per subject, whether each answered question was last answered right, in
 * SharedPreferences so that it outlasts a restart. done counts the answered questions and correct
 * those of them last answered right.
 */
package practice

import android.content.Context

object ProgressRepository {

    class Progress(val done: Int, val correct: Int)

    lateinit var context: Context

    private fun prefs(grade: Int) = context.getSharedPreferences("progress_$grade", Context.MODE_PRIVATE)

    fun progressFor(grade: Int): Progress {
        val answers = prefs(grade).all.values
        return Progress(answers.size, answers.count { it == true })
    }

    fun record(grade: Int, questionId: Int, right: Boolean) {
        prefs(grade).edit().putBoolean(questionId.toString(), right).apply()
    }

    fun isWrong(grade: Int, questionId: Int): Boolean = !prefs(grade).getBoolean(questionId.toString(), true)

    fun reset(index: Int) {
        prefs(index).edit().clear().apply()
    }
}
