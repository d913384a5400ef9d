package unnamed

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment

/** The fragment base: dagger-android's DaggerFragment, with the injector field the component sets. */
abstract class hw : DaggerFragment() {
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    override fun androidInjector(): AndroidInjector<Any> = androidInjector!!
}
