/*
 * The app's name on a plain screen. On the first start it shows AgreementDialog: 同意 keeps the
 * consent and calls onDone, 不同意 finishes the activity. Once the consent is kept, it calls onDone
 * after a short pause.
 */
package splash

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ralrobex.tooscustomproject.privacy.AgreementDialog
import kotlinx.coroutines.delay
import main.R

private const val KEY_AGREED = "agreed"

@Composable
fun SplashScreen(onDone: () -> Unit) {
    val activity = LocalContext.current as Activity
    Box(modifier = Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.app_name), color = Color(0xFF007EFE), fontSize = 32.sp, fontWeight = FontWeight.SemiBold)
    }
    LaunchedEffect(Unit) {
        val prefs = activity.getSharedPreferences("consent", Context.MODE_PRIVATE)
        if (prefs.getBoolean(KEY_AGREED, false)) {
            delay(1500)
            onDone()
            return@LaunchedEffect
        }
        val dialog = AgreementDialog(activity, R.style.AgreementDialog)
        dialog.setListener(object : AgreementDialog.AgreementListener {
            override fun onAgree() {
                prefs.edit().putBoolean(KEY_AGREED, true).apply()
                onDone()
            }

            override fun onDisagree() {
                activity.finish()
            }
        })
        dialog.show()
    }
}
