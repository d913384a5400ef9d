/*
 * Named subclasses of the lifecycle library's live data types that add no behaviour of their own.
 * MutableEvent can start with or without a value, StateLiveData always takes one, and LiveValue
 * always starts with none.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** Mutable live data that carries the screens' events. */
open class MutableEvent<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}

/** Mutable live data that a view model writes and its screen observes. */
open class LiveValue<T> : MutableLiveData<T>()

/** Mutable live data that starts with a value. */
open class StateLiveData<T>(value: T) : MutableEvent<T>(value)

/** Live data merged from several sources. */
open class MergingLiveData<T> : MediatorLiveData<T>()
