/*
 * Small UI helpers for navigation, one-shot LiveData events, click listeners, debug logging, theme
 * lookups and icon-font spans. The file-level JvmName makes Java see the top-level functions as
 * static methods of NavigationExtensions, while UiUtils offers the fragment helpers as an object.
 */
@file:JvmName("NavigationExtensions")

package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigates to a destination or action of the graph. */
@JvmName("navigate")
fun navigateTo(@IdRes destId: Int, navController: NavController) = navController.navigate(destId)

/** Hands each event's value to [block] once, while [owner] is active. */
fun <T> LiveData<out Event<T>>.observeLiveData(owner: LifecycleOwner, block: (T) -> Any?) =
    observe(owner) { event -> event.getContentIfNotHandled()?.let { block(it) } }

/**
 * An extension's receiver becomes its first JVM parameter, so this has the same JVM signature as
 * the extension above; the JvmName keeps the two apart.
 */
@JvmName("observeLiveDataOf")
fun <T> observeLiveData(data: LiveData<out Event<T>>, owner: LifecycleOwner, block: (T) -> Any?) =
    data.observeLiveData(owner, block)

fun <T> LiveData<out Event<T>>.observeEvent(owner: LifecycleOwner, observer: (T) -> Any?) = observeLiveData(owner, observer)

/**
 * The three click helpers behave the same: each wraps the lambda in a listener and ignores its
 * result.
 */
fun View.setOnClick(action: (View) -> Any?) = setOnClickListener { action(it) }

fun View.onClick(action: (View) -> Any?) = setOnClickListener { action(it) }

fun View.customSetOnclickListener(action: (View) -> Any?) = setOnClickListener { action(it) }

fun log(message: String) {
    Log.d("Nrs", message)
}

/** The colour resource a theme attribute of this context points at. */
fun Context.getColorAttrResFromId(id: Int): Int {
    val value = TypedValue()
    // resolveRefs true follows attribute references to the final value; resourceId stays 0 when
    // the attribute is missing or is not a resource.
    theme.resolveAttribute(id, value, true)
    return value.resourceId
}

/** Sets this icon font, at [sizePx], on the characters [start] to [end] of [ssb]. */
fun Typeface.typeface(start: Int, end: Int, sizePx: Int, ssb: SpannableStringBuilder, context: Context) {
    // Exclusive-exclusive spans do not grow over text inserted later at either edge; end is
    // exclusive, so start 0 and end 1 cover only the first character.
    ssb.setSpan(TypefaceSpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.setSpan(AbsoluteSizeSpan(sizePx), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** The fragment helpers the Java-style callers reach as `UiUtils.x`. */
object UiUtils {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    fun onClick(view: View, action: (View) -> Any?) = view.onClick(action)
}
