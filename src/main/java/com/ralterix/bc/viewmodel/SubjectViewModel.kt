/*
 * Holds the subject chosen on the study tab and the question and tip lists of 科目一 and 科目四,
 * which loadQuestions reads from assets/questions.json and assets/tips.json.
 */
package com.ralterix.bc.viewmodel

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import org.json.JSONArray
import org.json.JSONObject
import questions.Question

class SubjectViewModel : ViewModel() {

    private val selected = mutableStateOf(1)
    private val oneQuestions = mutableStateOf(emptyList<Question>())
    private val fourQuestions = mutableStateOf(emptyList<Question>())
    private val oneTips = mutableStateOf(emptyList<MemorizationTip>())
    private val fourTips = mutableStateOf(emptyList<MemorizationTip>())

    val selectedSubject: State<Int> = selected
    val subjectOneQuestions: State<List<Question>> = oneQuestions
    val subjectFourQuestions: State<List<Question>> = fourQuestions
    val subjectOneTips: State<List<MemorizationTip>> = oneTips
    val subjectFourTips: State<List<MemorizationTip>> = fourTips

    fun selectSubject(n: Int) {
        selected.value = n
    }

    fun loadQuestions(context: Context) {
        val bank = readAsset(context, "questions.json")
        oneQuestions.value = questionsOf(bank.getJSONArray("1"))
        fourQuestions.value = questionsOf(bank.getJSONArray("4"))
        val tips = readAsset(context, "tips.json")
        oneTips.value = tipsOf(tips.getJSONArray("1"))
        fourTips.value = tipsOf(tips.getJSONArray("4"))
    }

    private fun readAsset(context: Context, name: String) =
        JSONObject(context.assets.open(name).bufferedReader().use { it.readText() })

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private fun questionsOf(array: JSONArray) = array.objects().map {
        val options = it.getJSONArray("options")
        Question(
            it.getInt("id"),
            it.getString("type"),
            it.getString("question"),
            (0 until options.length()).map(options::getString),
            it.getInt("answer"),
            it.getString("explanation"),
        )
    }

    private fun tipsOf(array: JSONArray) = array.objects().map { MemorizationTip(it.getString("title"), it.getString("content")) }
}
