/*
 * The 错题 tab: the 科目一 and 科目四 questions whose last answer was wrong, each with its right
 * answer, and per subject a control that practises them in OrderPracticeActivity. The list is
 * read again on each resume, so a question answered right meanwhile leaves it.
 */
package com.ralterix.bc.main.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ralterix.bc.practice.order.OrderPracticeActivity
import com.ralterix.bc.viewmodel.SubjectViewModel
import practice.ProgressRepository
import practicedata.PracticeStore
import questions.Question

class WrongQuizFragment : Fragment() {

    private val subjectViewModel: SubjectViewModel by lazy {
        ViewModelProvider(this)[SubjectViewModel::class.java]
    }

    private val resumeTick = mutableStateOf(0)

    override fun onResume() {
        super.onResume()
        resumeTick.value++
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        subjectViewModel.loadQuestions(requireContext())
        return ComposeView(requireContext()).apply {
            setContent {
                resumeTick.value
                val wrong = listOf(1 to subjectViewModel.subjectOneQuestions.value, 4 to subjectViewModel.subjectFourQuestions.value)
                    .map { (subject, questions) -> subject to questions.filter { ProgressRepository.isWrong(subject, it.id) } }
                    .filter { it.second.isNotEmpty() }
                LazyColumn(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(horizontal = 20.dp)) {
                    item { Text("错题本", modifier = Modifier.padding(vertical = 16.dp), color = Color(0xFF1E1E1E), fontSize = 22.sp, fontWeight = FontWeight.SemiBold) }
                    if (wrong.isEmpty()) item { Text("暂无错题", color = Color(0xFF666666), fontSize = 16.sp) }
                    wrong.forEach { (subject, questions) ->
                        item {
                            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text("科目${subject}错题 ${questions.size}道", modifier = Modifier.weight(1f), color = Color(0xFF1E1E1E), fontSize = 18.sp)
                                Button(onClick = { practise(subject, questions) }) { Text("练习科目${subject}错题") }
                            }
                        }
                        items(questions) { question ->
                            Text("${question.question}\n正确答案：${question.rightOption}", modifier = Modifier.padding(vertical = 8.dp), color = Color(0xFF444444), fontSize = 15.sp)
                        }
                    }
                }
            }
        }
    }

    private fun practise(subject: Int, questions: List<Question>) {
        PracticeStore.setPracticeQuestions(questions)
        PracticeStore.setSubjectType(subject)
        val intent = Intent(requireContext(), OrderPracticeActivity::class.java)
        intent.putExtra("extra_subject_type", subject)
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun newInstance(): WrongQuizFragment = WrongQuizFragment()
    }
}
