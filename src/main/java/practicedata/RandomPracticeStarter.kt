/*
 * Hands RandomPracticeActivity a shuffled copy of a subject's questions, limited to the practice
 * set chosen for that subject.
 */
package practicedata

import practice.ProgressStore
import questions.Question

object RandomPracticeStarter {
    fun start(subject: Int, questions: List<Question>) {
        val set = ProgressStore.load(subject)
        PracticeStore.setPracticeQuestions(
            questions.filter { set == 0 || it.type == ProgressStore.PRACTICE_SETS[set] }.shuffled()
        )
        PracticeStore.setSubjectType(subject)
    }
}
