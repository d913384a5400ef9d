package unnamed

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DaggerApplication_MembersInjector
import dagger.android.DispatchingAndroidInjector

/**
 * The application base: dagger-android's DaggerApplication with its injector built by [a]. The component
 * sets [androidInjector], which is handed on to DaggerApplication's own (package-private) field.
 */
abstract class fw : DaggerApplication() {
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    abstract fun a(): AndroidInjector<out DaggerApplication>

    @Suppress("UNCHECKED_CAST")
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AndroidInjector<DaggerApplication> {
        (a() as AndroidInjector<DaggerApplication>).inject(it)
        DaggerApplication_MembersInjector.injectAndroidInjector(it, androidInjector)
    }
}
