/*
 * One question of the bank in assets/questions.json: a 判断题 with the options 对 and 错, or a
 * 单选题 with four; answer is the index of the right option.
 */
package questions

data class Question(
    val id: Int,
    val type: String,
    val question: String,
    val options: List<String>,
    val answer: Int,
    val explanation: String,
) {
    val rightOption: String get() = "${'A' + answer}. ${options[answer]}"
}
