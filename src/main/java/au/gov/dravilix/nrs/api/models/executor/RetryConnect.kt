/*
 * Runs an action for each input pushed through request, retrying failures with a growing delay and
 * mapping the final error to a result through doOnFallback. Inputs are throttled so that only the
 * last one in each throttleTimeSpan window is acted on. Each call to status builds its own chain,
 * so every subscriber runs performAction separately.
 */
package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.domain.system.LocationError
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

abstract class RetryConnect<Input : Any, Result : Any>(
        private val maxAttempts: Int,
        private val backOffSpan: Int,
        private val throttleTimeSpan: Long,
        private val scheduler: Scheduler
) {

    /**
     * A PublishRelay keeps nothing, so inputs sent before status is subscribed are lost.
     */
    private val publishRelay = PublishRelay.create<Input>()

    open fun request(param: Input) = publishRelay.accept(param)

    abstract fun doOnFallback(error: Throwable): Result

    /**
     * Throwing from performAction is how a failure is signalled, and it triggers the retry.
     */
    @Throws(
            LocationError.InvalidMarkerPosition::class,
            LocationError.NetworkFailure::class,
            LocationError.UnknownLocationError::class
    )
    abstract fun performAction(data: Input): Result

    // Retries each action with a linear back-off, then falls back on the final error
    open fun status(): Observable<Result> = publishRelay
            .throttleLast(throttleTimeSpan, TimeUnit.SECONDS)
            .flatMap { input ->
                Observable.create<Result> { emitter ->
                    try {
                        // Each successful result is emitted, and the inner observable then
                        // completes so flatMap lets it go.
                        emitter.onNext(performAction(input))
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
                        .retryWhen { errors ->
                            errors.scan(0) { retries, throwable ->
                                 if (retries >= maxAttempts) {
                                     // With maxAttempts 3 and backOffSpan 2, failures wait 2, 4
                                     // and 6 seconds; the fourth failure is thrown here, ending
                                     // the retry so onErrorReturn hands it to doOnFallback.
                                     throw throwable
                                 } else {
                                     retries + 1
                                 }
                            }
                            .skip(1) // scan's seed comes before any failure
                            .flatMap {
                                Observable.timer(it.toLong() * backOffSpan, TimeUnit.SECONDS)
                                        .subscribeOn(scheduler)
                            }
                            .subscribeOn(scheduler)
                        }
                        .onErrorReturn { doOnFallback(it) }
            }
}
