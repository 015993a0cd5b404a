/*
 * Keeps the practice set chosen for each subject in SharedPreferences: an index into
 * PRACTICE_SETS, 0 (全部题目) until one is chosen.
 */
package practice

import android.content.Context

object ProgressStore {

    val PRACTICE_SETS = listOf("全部题目", "判断题", "单选题")

    lateinit var context: Context

    private val prefs get() = context.getSharedPreferences("practice_set", Context.MODE_PRIVATE)

    fun load(grade: Int): Int = prefs.getInt("subject_$grade", 0)

    fun save(grade: Int, index: Int) {
        prefs.edit().putInt("subject_$grade", index).apply()
    }
}
