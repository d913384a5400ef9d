/*
 * Dagger module making MainActivity the instance supplied wherever an Activity is injected.
 */
package au.gov.dravilix.nrs.di

import android.app.Activity
import au.gov.dravilix.nrs.ui.main.MainActivity
import dagger.Binds
import dagger.Module

@Module
abstract class ActivityBinding {

    @Binds
    abstract fun bindMainActivity(activity: MainActivity): Activity
}
