/*
 * Renders the study tab as a ComposeView holding SubjectTabScreen, which is fed by two
 * fragment-scoped view models created lazily through ViewModelProvider. Questions load into
 * SubjectViewModel each time the composition's lifecycle owner reaches STARTED. Each ON_RESUME
 * bumps a counter that is passed to the screen as a recompose signal. onResume separately calls
 * refresh on the SubjectNavigator.
 */
package com.ralterix.bc.main.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.bc.viewmodel.SubjectViewModel
import quiz.SubjectNavigator

/** 首页学习 Tab：直接渲染 Compose 版科目 Tab 组合。 */
class DriveHomeFragment : Fragment() {

    /**
     * Scoped to this fragment instance, so each new DriveHomeFragment gets its own
     * SubjectNavigator. The first access happens in onResume or in composition.
     */
    private val navigator: SubjectNavigator by lazy {
        ViewModelProvider(this)[SubjectNavigator::class.java]
    }

    private val subjectViewModel: SubjectViewModel by lazy {
        ViewModelProvider(this)[SubjectViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        navigator.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val lifecycleOwner = LocalLifecycleOwner.current
                val refreshTick = remember { mutableStateOf(0) }
                LaunchedEffect(lifecycleOwner) {
                    // Runs the block each time the lifecycle enters STARTED and cancels it when
                    // the lifecycle drops below, so questions reload after each return to the
                    // foreground.
                    lifecycleOwner.lifecycle.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                    ) {
                        subjectViewModel.loadQuestions(this@apply.context)
                    }
                }
                // The observer is removed when the owner key changes or the composition leaves, so
                // it does not outlive this view.
                DisposableEffect(lifecycleOwner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            refreshTick.value++
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
                }
                SubjectTabScreen(
                    subjectViewModel,
                    navigator,
                    refreshTick.value,
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DriveHomeFragment = DriveHomeFragment()
    }
}
