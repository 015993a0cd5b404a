/*
 * Gives the exam the questions that SubjectTab stored for that subject before starting it.
 */
package exam

import practicedata.PracticeStore
import questions.Question

object QuestionRepository {
    fun loadQuestions(subjectType: Int): List<Question> =
        if (subjectType == 4) PracticeStore.subjectFourExam else PracticeStore.subjectOneExam
}
