/*
 * Holds the questions and subject that SubjectTab hands to the practice or exam activity it starts
 * next.
 */
package practicedata

import questions.Question

object PracticeStore {

    var practice: List<Question> = emptyList()
        private set
    var subject = 1
        private set
    var subjectOneExam: List<Question> = emptyList()
        private set
    var subjectFourExam: List<Question> = emptyList()
        private set

    fun setPracticeQuestions(list: List<Question>) {
        practice = list
    }

    fun setSubjectType(type: Int) {
        subject = type
    }

    fun setSubjectOneExamQuestions(list: List<Question>) {
        subjectOneExam = list
    }

    fun setSubjectFourExamQuestions(list: List<Question>) {
        subjectFourExam = list
    }
}
