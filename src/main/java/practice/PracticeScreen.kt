/*
 * The answering screen that every practice screen uses: 第n/N题, the question and its options. A
 * tap answers the question once: the right option turns green, a wrong choice red, and the
 * explanation shows; the answer is recorded in ProgressRepository.
 */
package practice

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import questions.Question

/** A back control and the screen's title. */
@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("‹ 返回", modifier = Modifier.clickable(onClick = onBack).padding(end = 16.dp), color = Color(0xFF007EFE), fontSize = 16.sp)
        Text(title, color = Color(0xFF1E1E1E), fontSize = 18.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
fun PracticeScreen(
    title: String,
    subject: Int,
    questions: List<Question>,
    onBack: () -> Unit
) {
    var index by remember { mutableStateOf(0) }
    val chosen = remember { mutableStateMapOf<Int, Int>() }
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        TopBar(title, onBack)
        if (questions.isEmpty()) {
            Text("暂无题目", modifier = Modifier.padding(top = 24.dp), color = Color(0xFF666666), fontSize = 16.sp)
            return@Column
        }
        val question = questions[index]
        val answer = chosen[index]
        Text("第${index + 1}/${questions.size}题  ${question.type}", color = Color(0xFF666666), fontSize = 14.sp)
        Text(question.question, modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFF1E1E1E), fontSize = 18.sp)
        question.options.forEachIndexed { i, option ->
            val marked = answer != null && (i == question.answer || i == answer)
            val color = when {
                !marked -> Color(0xFFF3F3F3)
                i == question.answer -> Color(0xFF2E9D4F)
                else -> Color(0xFFD93A3A)
            }
            Text(
                "${'A' + i}. $option",
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).background(color, RoundedCornerShape(8.dp))
                    .clickable(enabled = answer == null) {
                        chosen[index] = i
                        ProgressRepository.record(subject, question.id, i == question.answer)
                    }.padding(12.dp),
                color = if (marked) Color.White else Color(0xFF1E1E1E),
                fontSize = 16.sp
            )
        }
        if (answer != null) {
            Text("正确答案：${question.rightOption}\n解析：${question.explanation}", modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFF444444), fontSize = 14.sp)
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Button(onClick = { index-- }, enabled = index > 0) { Text("上一题") }
            Button(onClick = { index++ }, enabled = index < questions.size - 1) { Text("下一题") }
        }
    }
}
