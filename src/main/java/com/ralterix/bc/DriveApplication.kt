/*
 * Hands the application context to the two stores that keep study data in SharedPreferences.
 */
package com.ralterix.bc

import android.app.Application
import practice.ProgressRepository
import practice.ProgressStore

class DriveApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ProgressRepository.context = this
        ProgressStore.context = this
    }
}
