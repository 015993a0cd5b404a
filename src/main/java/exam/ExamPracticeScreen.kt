/*
 * The mock exam: the subject's questions in random order under a countdown of 45 minutes for
 * 科目一 and 30 for 科目四. Answers are chosen without feedback and can be changed; 交卷, or the
 * countdown reaching zero, hands the paper in and shows the score out of 100 against the pass mark
 * of 90, with the right answers of the questions missed.
 */
package exam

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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import practice.TopBar
import questions.Question

private const val PASS_MARK = 90

@Composable
fun ExamPracticeScreen(subjectType: Int, questions: List<Question>, onExit: () -> Unit) {
    val paper = remember(questions) { questions.shuffled() }
    val chosen = remember { mutableStateMapOf<Int, Int>() }
    var index by remember { mutableStateOf(0) }
    var secondsLeft by remember { mutableStateOf(if (subjectType == 4) 30 * 60 else 45 * 60) }
    var handedIn by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        TopBar(if (subjectType == 4) "科目四模拟考试" else "科目一模拟考试", onExit)
        if (paper.isEmpty()) {
            Text("暂无考题", modifier = Modifier.padding(vertical = 24.dp), color = Color(0xFF666666), fontSize = 16.sp)
            Button(onClick = onExit) { Text("退出") }
            return@Column
        }
        if (handedIn) {
            val missed = paper.indices.filter { chosen[it] != paper[it].answer }
            val score = (paper.size - missed.size) * 100 / paper.size
            Text("得分 $score 分", modifier = Modifier.padding(top = 24.dp), color = Color(0xFF1E1E1E), fontSize = 28.sp)
            Text("及格线 $PASS_MARK 分", modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFF666666), fontSize = 16.sp)
            Text(if (score >= PASS_MARK) "考试合格" else "考试不合格", color = if (score >= PASS_MARK) Color(0xFF2E9D4F) else Color(0xFFD93A3A), fontSize = 20.sp)
            missed.forEach { i ->
                Text("第${i + 1}题 ${paper[i].question}\n正确答案：${paper[i].rightOption}", modifier = Modifier.padding(top = 12.dp), color = Color(0xFF444444), fontSize = 14.sp)
            }
            Button(onClick = onExit, modifier = Modifier.padding(vertical = 24.dp)) { Text("退出") }
            return@Column
        }
        LaunchedEffect(Unit) {
            while (secondsLeft > 0) {
                delay(1000)
                secondsLeft--
            }
            handedIn = true
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("剩余 %02d:%02d".format(secondsLeft / 60, secondsLeft % 60), color = Color(0xFFD93A3A), fontSize = 16.sp)
            Text("及格线 $PASS_MARK 分", color = Color(0xFF666666), fontSize = 14.sp)
            TextButton(onClick = { handedIn = true }) { Text("交卷") }
        }
        val question = paper[index]
        Text("第${index + 1}/${paper.size}题  ${question.type}", color = Color(0xFF666666), fontSize = 14.sp)
        Text(question.question, modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFF1E1E1E), fontSize = 18.sp)
        question.options.forEachIndexed { i, option ->
            val picked = chosen[index] == i
            Text(
                "${'A' + i}. $option",
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
                    .background(if (picked) Color(0xFF007EFE) else Color(0xFFF3F3F3), RoundedCornerShape(8.dp))
                    .clickable { chosen[index] = i }.padding(12.dp),
                color = if (picked) Color.White else Color(0xFF1E1E1E),
                fontSize = 16.sp
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Button(onClick = { index-- }, enabled = index > 0) { Text("上一题") }
            Button(onClick = { index++ }, enabled = index < paper.size - 1) { Text("下一题") }
        }
    }
}
