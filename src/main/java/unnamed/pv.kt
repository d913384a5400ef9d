package unnamed

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

/** The activity base: dagger-android's DaggerAppCompatActivity, with the injector field the component sets. */
abstract class pv : DaggerAppCompatActivity() {
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector!!
}
