/*
 * The 我的 tab: the app's name and the rows of the user agreement and the privacy policy, each
 * opening XieYiActivity with its title and its page address from AgreementUrls.
 */
package com.ralterix.bc.main.tab

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.config.AgreementUrls
import com.ralrobex.tooscustomproject.privacy.XieYiActivity
import main.R

class ProfileFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Column(modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(20.dp)) {
                    Text(stringResource(R.string.app_name), modifier = Modifier.padding(vertical = 24.dp), color = Color(0xFF1E1E1E), fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
                    AgreementRow("用户服务协议", AgreementUrls.userAgreementUrl)
                    AgreementRow("隐私政策", AgreementUrls.privacyUrl)
                }
            }
        }
    }

    @Composable
    private fun AgreementRow(title: String, url: String) {
        Row(modifier = Modifier.fillMaxWidth().clickable {
            val intent = Intent(requireContext(), XieYiActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("CONTENT", url)
            startActivity(intent)
        }.padding(vertical = 16.dp)) {
            Text(title, modifier = Modifier.weight(1f), color = Color(0xFF1E1E1E), fontSize = 16.sp)
            Text("›", color = Color(0xFFA5A5A5), fontSize = 18.sp)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ProfileFragment = ProfileFragment()
    }
}
