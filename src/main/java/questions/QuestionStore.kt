/*
 * Holds what QuestionTypeActivity reads for a subject: prepareQuestions keeps its questions,
 * recordQuestions the count of each question type.
 */
package questions

object QuestionStore {

    private val questions = mutableMapOf<Int, List<Question>>()
    private val typeCounts = mutableMapOf<Int, Map<String, Int>>()

    fun prepareQuestions(subjectType: Int, items: List<Any?>) {
        questions[subjectType] = items.filterIsInstance<Question>()
    }

    fun recordQuestions(subjectType: Int, items: List<Any?>) {
        typeCounts[subjectType] = items.filterIsInstance<Question>().groupingBy { it.type }.eachCount()
    }

    fun typeCountsOf(subjectType: Int): Map<String, Int> = typeCounts[subjectType].orEmpty()

    fun questionsOf(subjectType: Int, type: String): List<Question> =
        questions[subjectType].orEmpty().filter { it.type == type }
}
