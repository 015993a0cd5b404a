/*
 * 题型练习: lists the subject's question types with their counts, as QuestionStore holds them,
 * and practises the chosen type on the answering screen.
 */
package com.ralterix.bc.practice.type

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gyf.immersionbar.ImmersionBar
import practice.PracticeScreen
import practice.TopBar
import questions.QuestionStore

class QuestionTypeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        val subjectType = intent.getIntExtra("extra_subject_type", 1)

        setContent {
            var chosenType by remember { mutableStateOf<String?>(null) }
            val type = chosenType
            if (type != null) {
                PracticeScreen(type, subjectType, QuestionStore.questionsOf(subjectType, type), onBack = { chosenType = null })
            } else {
                Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(horizontal = 16.dp)) {
                    TopBar("题型练习", ::finish)
                    QuestionStore.typeCountsOf(subjectType).forEach { (name, count) ->
                        Text(
                            "$name $count",
                            modifier = Modifier.fillMaxWidth().clickable { chosenType = name }.padding(vertical = 16.dp),
                            color = Color(0xFF1E1E1E),
                            fontSize = 18.sp
                        )
                    }
                }
            }
        }
    }
}
