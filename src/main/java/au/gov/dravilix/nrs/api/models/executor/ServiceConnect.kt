package au.gov.dravilix.nrs.api.models.executor

import au.gov.dravilix.nrs.api.models.mapper.Mapper
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionError
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Runs one request through mapperTo, invokeMethod and mapperFrom. Failures come out as U values
 * built by unpackFailure, not as stream errors.
 */
internal abstract class ServiceConnect<in T, U : Any, V, W>(
        private val mapperTo: Mapper<T, V>,
        private val mapperFrom: Mapper<W, U>,
        private val scheduler: Scheduler,
        private val config: ChatServiceConfiguration
) {

    /**
     * Publishes each failure, then waits for the polling interval before the next attempt,
     * or rethrows the error once retrying should stop.
     */
    private fun delayRetry(errors: Observable<Throwable>, disconnect: () -> Boolean,
                           retry: Boolean, retryStatusPublisher: PublishSubject<U>): Observable<Long> {
        return errors.doOnNext { retryStatusPublisher.onNext(unpackFailure(it)) }.flatMap {
            // disconnect is checked again on every failure, so a disconnect between attempts stops
            // retrying and passes the error on to onErrorReturn.
            if (!shouldContinue(retry, disconnect)) throw it
            else {
               // Waits config.pollingInterval seconds before resubscribing. For example, 5 gives
               // one attempt every 5 seconds plus request time.
               Observable.timer(config.pollingInterval, TimeUnit.SECONDS, scheduler)
            }
        }
    }

    private fun initData(request: T) = mapperTo.convert(request)

    private fun networkConnect(request: T, disconnect: () -> Boolean, retry: Boolean,
                               retryStatusPublisher: PublishSubject<U>): Observable<U> {
        return invokeMethod(initData(request), request)
                .map { unwrapResponse(it) }
                // A received response ends the retry status stream
                .doOnNext { retryStatusPublisher.onComplete() }
                .run {
                    // Checked only once, at setup. If retry is false or disconnect already holds,
                    // the first failure is final.
                    if (shouldContinue(retry, disconnect))
                        retryWhen { delayRetry(it, disconnect, retry, retryStatusPublisher) }.onErrorReturn {
                            // Completes the status stream so the merged stream from connect can
                            // finish after this last value.
                            retryStatusPublisher.onComplete()
                            unpackFailure(it)
                        }
                    else onErrorReturn {
                        retryStatusPublisher.onComplete()
                        unpackFailure(it)
                    }
                }
    }

    private fun shouldContinue(retry: Boolean, disconnect: () -> Boolean): Boolean = retry && !disconnect()

    private fun unwrapBody(response: W)
            = unwrapData(response)

    private fun unwrapResponse(response: Response<W>): U {
        // An empty body is treated as a failure, so it is retried or unpacked like any network
        // error.
        response.body()?.let { return unwrapBody(it) } ?: throw ConnectionError.UnknownNetworkError()
    }

    private fun unwrapData(response: W) = mapperFrom.convert(response)

    abstract fun invokeMethod(data: V, request: T): Observable<Response<W>>

    abstract fun unpackFailure(error: Throwable): U

    fun connect(request: T, disconnect: () -> Boolean, retry: Boolean = true): Observable<U> {
        // The merged stream ends only when both the status subject and the request stream have
        // completed. Each call has its own subject: it emits one U per failed attempt until a
        // response or the final failure completes it.
        val retryStatusPublisher = PublishSubject.create<U>()
        return retryStatusPublisher
                .mergeWith(networkConnect(request, disconnect, retry, retryStatusPublisher))
                .subscribeOn(scheduler)
    }
}
