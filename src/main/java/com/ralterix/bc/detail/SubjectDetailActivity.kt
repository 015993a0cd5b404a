/*
 * A practical item's page: the title extra and that item's key points from assets/details.json,
 * or a line saying that there are none for a title that the file doesn't hold.
 */
package com.ralterix.bc.detail

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gyf.immersionbar.ImmersionBar
import org.json.JSONObject
import practice.TopBar

class SubjectDetailActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        val title = intent.getStringExtra("title").orEmpty()
        val details = JSONObject(assets.open("details.json").bufferedReader().use { it.readText() })
        val points = details.optJSONArray(title)?.let { array -> (0 until array.length()).map(array::getString) }.orEmpty()

        setContent {
            Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(horizontal = 16.dp)) {
                TopBar(title, ::finish)
                if (points.isEmpty()) {
                    Text("暂无该项目的要点", modifier = Modifier.padding(vertical = 8.dp), color = Color(0xFF666666), fontSize = 16.sp)
                }
                points.forEachIndexed { i, point ->
                    Text("${i + 1}. $point", modifier = Modifier.padding(vertical = 8.dp), color = Color(0xFF1E1E1E), fontSize = 16.sp)
                }
            }
        }
    }
}
