/*
 * The mock exam: the subject's questions on the answering screen under a 45-minute countdown. The
 * exam ends when every question is answered, when 交卷 is tapped or when time runs out; it then
 * shows the score out of 100 against the pass mark of 90.
 */
package exam

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import practice.PracticeScreen
import questions.Question

private const val EXAM_SECONDS = 45 * 60
private const val PASS_MARK = 90

@Composable
fun ExamPracticeScreen(subjectType: Int, questions: List<Question>, onExit: () -> Unit) {
    var secondsLeft by remember { mutableStateOf(EXAM_SECONDS) }
    var answered by remember { mutableStateOf(0) }
    var correct by remember { mutableStateOf(0) }
    var handedIn by remember { mutableStateOf(false) }
    val finished = handedIn || secondsLeft == 0 || (questions.isNotEmpty() && answered == questions.size)
    if (!finished) {
        LaunchedEffect(Unit) {
            while (secondsLeft > 0) {
                delay(1000)
                secondsLeft--
            }
        }
        PracticeScreen("科目${subjectType}模拟考试", subjectType, questions, onExit, onAnswer = { right ->
            answered++
            if (right) correct++
        }) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("剩余 %02d:%02d".format(secondsLeft / 60, secondsLeft % 60), color = Color(0xFFD93A3A), fontSize = 16.sp)
                Text("及格线 $PASS_MARK 分", color = Color(0xFF666666), fontSize = 14.sp)
                TextButton(onClick = { handedIn = true }) { Text("交卷") }
            }
        }
        return
    }
    val score = if (questions.isEmpty()) 0 else correct * 100 / questions.size
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("得分 $score 分", color = Color(0xFF1E1E1E), fontSize = 28.sp)
        Text("及格线 $PASS_MARK 分", modifier = Modifier.padding(vertical = 12.dp), color = Color(0xFF666666), fontSize = 16.sp)
        Text(if (score >= PASS_MARK) "考试合格" else "考试不合格", color = if (score >= PASS_MARK) Color(0xFF2E9D4F) else Color(0xFFD93A3A), fontSize = 20.sp)
        Button(onClick = onExit, modifier = Modifier.padding(top = 24.dp)) { Text("退出") }
    }
}
