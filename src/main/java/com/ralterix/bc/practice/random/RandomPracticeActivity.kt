/*
 * 随机练习: the order-practice screen over the shuffled questions that RandomPracticeStarter handed
 * over through PracticeStore.
 */
package com.ralterix.bc.practice.random

import com.ralterix.bc.practice.order.OrderPracticeActivity

class RandomPracticeActivity : OrderPracticeActivity() {
    override val practiceTitle = "随机练习"
}
