package unnamed

import dagger.android.support.DaggerFragment

/** The screens' fragment base: dagger-android's DaggerFragment. */
abstract class BaseFragment : DaggerFragment()
