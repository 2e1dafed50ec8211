/*
 * Drives sign-in, sign-out and top-level navigation for the root RIB. On activation it subscribes,
 * through RootConsumer, to debounced back and menu clicks and to the unauthorized relay, ties
 * navigation bar visibility to the screen stack depth, and attaches the login view. When login
 * succeeds, TokenListener stores the OAuth tokens, builds an Apollo client whose OkHttp stack
 * carries the authenticator and token interceptor, and pushes the events screen. Logout reverses
 * this and returns to login. The nested listeners forward menu, calendar and login callbacks into
 * the router and the relays.
 */
package app.root

import android.content.Context
import android.util.Log
import app.authenticator.OAuth
import app.authenticator.Authenticator
import app.authenticator.TokenInterceptor
import app.login.LoginInteractor
import menu.MenuInteractor
import app.api.WebApi
import app.ribs.view.CalendarInteractor
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.apollographql.apollo3.network.ws.GraphQLWsProtocol
import com.apollographql.apollo3.network.ws.closeConnection
import com.jakewharton.rxrelay2.Relay
import com.ralvato.appextensions.Preferences
import okhttp3.logging.HttpLoggingInterceptor
import com.ralvato.ribsextensions.extensions.ScreenStack
import com.uber.autodispose.AutoDispose
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.nanfung.dev.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import org.threeten.bp.LocalDate

class RootInteractor : Interactor<RootInteractor.RootPresenter, RootRouter>(), Authenticator.UnauthorizedListener, CoroutineScope {
    private val coroutineScope = MainScope()
    lateinit var presenter: RootPresenter
    lateinit var context: Context
    lateinit var screenStack: ScreenStack
    lateinit var eventsDate: Relay<LocalDate>
    /**
     * A true value makes RootConsumer log out. The false value sent by closeWebSocket is ignored.
     */
    lateinit var unauthorized: Relay<Boolean>
    lateinit var navigationBarItemsVisibility: Consumer<Boolean>
    lateinit var webAPI: WebApi
    lateinit var oAuth: OAuth
    /**
     * Assigned only in onLoginSuccess, so closeWebSocket must not run before a login, or the
     * lateinit access throws.
     */
    lateinit var apolloClient: ApolloClient
    /**
     * Delegates to MainScope, so launch without an explicit dispatcher runs on the main thread,
     * and cancel() stops every coroutine started here.
     */
    override val coroutineContext: CoroutineContext
        get() = this.coroutineScope.coroutineContext

    /**
     * Closing with WebSocketReopenException matches the client's webSocketReopenWhen rule, so the
     * socket reconnects. Emitting false afterwards does not trigger a logout.
     */
    override fun closeWebSocket() {
        val networkTransport = this.apolloClient.subscriptionNetworkTransport
        networkTransport.closeConnection(WebSocketReopenException())
        this.unauthorized.accept(false)
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        // Debouncing by 700 ms delivers only the last click of a burst once clicks stop.
        // AutoDispose ends each subscription when the interactor deactivates. Action 0 pops one
        // screen.
        this.presenter.getBackClicks()
            .debounce(700L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(RootConsumer(this, 0))

        // Action 1 attaches the overlay.
        this.presenter.getMenuClicks()
            .debounce(700L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(RootConsumer(this, 1))

        // Action 2 casts the value to Boolean and logs out only on true. observeOn moves that work
        // to the main thread.
        this.unauthorized
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(RootConsumer(this, 2))

        // This must be assigned before the subscription below, because the bound reference
        // captures it. For example, a stack size of 1 maps to false and 2 maps to true.
        this.navigationBarItemsVisibility = this.presenter.getNavigationBarItemsVisibility()

        // Navigation bar items follow the depth of the screen stack.
        screenStack.size
            .map { size -> size > 1 }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(navigationBarItemsVisibility::accept)

        // The events screen is pushed only after a successful login.
        router.attachLoginView()
    }

    override fun willResignActive() {
        // Also cancels a logout request that is still in flight.
        cancel()
    }

    fun logout() {
        // The header is built before the coroutine starts, from the access token current at this
        // moment.
        val bearerToken = String.format(context.getString(R.string.bearer_token_format), oAuth.accessToken)

        // Runs on the IO scheduler; a failed logout call is only logged, while cancellation is
        // rethrown so the coroutine stops.
        launch(Schedulers.io().asCoroutineDispatcher()) {
            try {
                webAPI.logout(bearerToken)
            } catch (cause: Exception) {
                if (cause is CancellationException) throw cause

                Timber.tag("ROOT").log(Log.ERROR, cause, "refresh token")
            }
        }

        // Removes the stored refresh token. The key comes from a string resource, hence the
        // context lookup, and the removal does not wait for the server logout.
        Preferences.get().edit()
            .apply {
                this@RootInteractor.context.run {
                    remove(getString(R.string.app_refresh_token))
                }
                commit()
            }

        // Clears any dialog and overlay, rewinds the screen stack with popBackTo(-1, false), then
        // shows login again.
        router.run {
            detachDialog()
            detachOverlay()
            screenStack.popBackTo(-1, false)
            attachLoginView()
        }
    }

    inner class MenuListener : MenuInteractor.MenuListener {
        override fun onClose() {
            router.detachOverlay()
        }

        override fun onDateClick() {
            // blockingFirst waits on the calling thread until eventsDate holds a value.
            router.attachDialog(eventsDate.blockingFirst())
        }

        override fun onLogout() {
            logout()
        }
    }

    /**
     * Calendar dialog callbacks. A selected date goes into eventsDate without closing the dialog;
     * only onDismiss detaches it.
     */
    inner class DialogListener : CalendarInteractor.Listener {
        override fun onDismiss() {
            router.detachDialog()
        }

        override fun onDateSelected(date: LocalDate) {
            eventsDate.accept(date)
        }
    }

    inner class TokenListener : LoginInteractor.TokenListener {
        override fun onLoginSuccess(accessToken: String, refreshToken: String) {
            router.detachLoginRouter()

            val oAuth = OAuth(accessToken, refreshToken, webAPI)
            // Kept on the interactor so a later logout can read its access token.
            this@RootInteractor.oAuth = oAuth

            // HTTP queries and the subscription WebSocket use the same GraphQL URL.
            apolloClient = ApolloClient.Builder().run {
                serverUrl(context.getString(R.string.app_graphql_url))
                webSocketServerUrl(context.getString(R.string.app_graphql_url))

                // The same client serves both HTTP requests and the WebSocket.
                okHttpClient(
                    OkHttpClient.Builder().run {
                        // Read, write and connect timeouts are 15 s each. The 60 s ping interval
                        // keeps the WebSocket active.
                        readTimeout(15L, TimeUnit.SECONDS)
                        writeTimeout(15L, TimeUnit.SECONDS)
                        connectTimeout(15L, TimeUnit.SECONDS)
                        // Receives this interactor as its unauthorized listener, which lets it
                        // call closeWebSocket.
                        authenticator(
                            Authenticator(
                                context = context,
                                oAuth = oAuth,
                                unauthorizedListener = this@RootInteractor
                            )
                        )
                        addInterceptor(
                            TokenInterceptor(context, oAuth)
                        )
                        addNetworkInterceptor(
                            HttpLoggingInterceptor().apply {
                                // Level NONE makes this interceptor log nothing.
                                level = HttpLoggingInterceptor.Level.NONE
                            }
                        )
                        pingInterval(60L, TimeUnit.SECONDS)
                        build()
                    }
                )
                // The payload is a lambda, so each connection sends the access token current at
                // connection time rather than at build time.
                wsProtocol(
                    GraphQLWsProtocol.Factory(
                        connectionPayload = {
                            mapOf("Authorization" to context.getString(R.string.bearer_token_format, oAuth.accessToken))
                        }
                    )
                )
                // Only a close caused by WebSocketReopenException, as from closeWebSocket, reopens
                // the socket. Other failures do not.
                webSocketReopenWhen { cause, _ -> cause is WebSocketReopenException }
                build()
            }

            router.run {
                // The router receives the new client before the events screen is pushed.
                provideEvents(apolloClient)
                screenStack.pushScreen(eventViewProvider)
            }
        }
    }

    interface RootPresenter {
        fun getMenuClicks(): Observable<Any>
        fun getNavigationBarItemsVisibility(): Consumer<Boolean>
        fun getBackClicks(): Observable<Any>
    }

    /** Reason given when the WebSocket connection is closed so that it gets opened again. */
    internal class WebSocketReopenException : Exception("The WebSocket needs to be reopened")

    companion object {
        private const val DEFAULT_TAB = 0
    }
}
