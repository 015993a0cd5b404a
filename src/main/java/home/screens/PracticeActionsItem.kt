/*
 * Adds one lazy-list item: a 26 dp spacer, then a row of three practice cards passed as
 * JkmnbkPracticeAction values to JkmnbkPracticeActions. The first card invokes OpenQuestionTypeAction
 * with the subject, questions and context given here. The other two cards forward the caller's
 * callbacks, and the third also has a subtitle handler that sets flagState.
 */
package home.screens

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralterix.bc.home.component.JkmnbkPracticeActions
import questions.Question
import res.AppDrawables

/**
 * Being an extension on LazyListScope, this must be called inside a lazy list's content builder,
 * and each call adds exactly one item.
 */
fun LazyListScope.practiceActionsItem(
    onRandomClick: () -> Unit,
    onExamClick: () -> Unit,
    flagState: MutableState<Boolean>,
    subject: Int,
    questions: List<Question>,
    context: Context
) {
    item {
        Spacer(Modifier.height(26.dp))
        // The exam card's subtitle handler is remembered with flagState as key, so the same lambda
        // is kept across recompositions until a different state object is passed in.
        JkmnbkPracticeActions(
            listOf(
                JkmnbkPracticeAction(
                    title = "题型练习",
                    subtitle = "专项突破",
                    imageRes = AppDrawables.jkmnbk_practice_type,
                    background = Color(0xFFEDF5FD),
                    onClick = { OpenQuestionTypeAction(subject, questions, context)() }
                ),
                JkmnbkPracticeAction(
                    title = "随机联系",
                    subtitle = "随机出题",
                    imageRes = AppDrawables.jkmnbk_practice_random,
                    background = Color(0xFFEDFBF5),
                    onClick = onRandomClick
                ),
                JkmnbkPracticeAction(
                    title = "限时考试",
                    subtitle = "仿真冲刺",
                    imageRes = AppDrawables.jkmnbk_practice_exam,
                    background = Color(0xFFFEF5EB),
                    onClick = onExamClick,
                    // Tapping the subtitle raises the flag
                    onSubtitleClick = remember(flagState) {
                        { flagState.value = true }
                    }
                )
            )
        )
    }
}
