package unnamed

import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable

/** The names the Kotlin code gives to library types. */
typealias ValueStream<T> = Observable<T>

typealias NavigationAction = ActionOnlyNavDirections

typealias NavActionDirections = ActionOnlyNavDirections

typealias BaseEditText = AppCompatEditText

typealias BaseButton = MaterialButton

typealias MessageQueueRange = IntRange
