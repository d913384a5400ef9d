/*
 * Runs on every request of the client it is added to, and shares the stored cookie with UserStore
 * and the session use cases through the same preferences key.
 */
package unnamed

import okhttp3.Cookie
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the account server's session cookie: stores the `remember-me` cookie a response sets, and
 * sends the stored one with requests that carry no Cookie header of their own.
 */
class SessionInterceptor(private val preferencesStore: PreferencesStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val stored = preferencesStore.getString(COOKIE_NAME, "")
        // A stored "abc" and no Cookie header give "Cookie: remember-me=abc"; an empty or missing
        // value adds nothing.
        if (request.header("Cookie") == null && !stored.isNullOrEmpty()) {
            request = request.newBuilder().header("Cookie", "$COOKIE_NAME=$stored").build()
        }
        val response = chain.proceed(request)
        // Set-Cookie lines that cannot be parsed are dropped; if several set remember-me, the last
        // one is stored.
        response.headers("Set-Cookie").mapNotNull { Cookie.parse(request.url, it) }
            .lastOrNull { it.name == COOKIE_NAME }?.let { preferencesStore.putString(COOKIE_NAME, it.value) }
        return response
    }

    companion object {
        const val COOKIE_NAME = "remember-me"
    }
}
