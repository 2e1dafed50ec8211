// Stand-in for the app's server, which cannot be had here: REST login (auth/login, auth/refresh,
// auth/logout, auth/forgot-password under app_api_url), GraphQL over HTTP POST at app_graphql_url and
// the graphql-transport-ws WebSocket on the same URL. It keeps the
// records of backend-data.json in memory (BackendData) and computes every answer from them;
// graphql-java parses and executes the operations against backend.graphqls, OkHttp's MockWebServer
// serves HTTP and the WebSocket on one 127.0.0.1 port. Started by tests and the start command.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import graphql.ExecutionInput
import graphql.ExecutionResult
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.GraphQLException
import graphql.GraphqlErrorBuilder
import graphql.execution.AsyncExecutionStrategy
import graphql.execution.CoercedVariables
import graphql.execution.DataFetcherExceptionHandlerResult
import graphql.language.IntValue
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.CoercingParseValueException
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.time.Instant
import java.time.LocalDate
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

class BackendStandIn private constructor() {

    private val data = BackendData.load()
    private val grants = mutableListOf<Grant>()
    private val sockets = mutableListOf<Socket>()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = synchronized(this@BackendStandIn) { answer(request) }
        }
    }

    // --- for tests and the start command ---

    fun stop() = server.shutdown()

    val sessions: List<Session> @Synchronized get() = data.sessions
    val tickets: List<Ticket> @Synchronized get() = data.tickets.toList()
    val orders: List<Order> @Synchronized get() = data.orders.toList()

    @Synchronized fun ticket(ticketCode: String) = data.tickets.find { it.ticketCode == ticketCode }

    @Synchronized fun order(orderCode: String) = data.orders.find { it.orderCode == orderCode }

    /** How many token refreshes (auth/refresh) were granted. */
    var refreshes = 0
        @Synchronized get
        private set

    /** Token pairs issued and neither refreshed nor revoked (auth/logout) yet. */
    val liveTokenPairs: Int @Synchronized get() = grants.size

    /** Open subscription sockets whose access token is still valid. */
    val liveSubscriptionSockets: Int @Synchronized get() = sockets.count { validAccess(it.accessToken) && it.subscriptions.isNotEmpty() }

    /** Makes every access token issued so far unknown to GraphQL (HTTP 401), so the app refreshes. */
    @Synchronized fun expireAccessTokens() = grants.forEach { it.expired = true }

    /** While set, every GraphQL request over HTTP is answered with this error (a server fault). */
    @Volatile var graphQlError: String? = null

    /** Holds the next GraphQL answer over HTTP back by this many ms (then 0 again), so a later request overtakes it. */
    @Volatile var delayNextGraphQlAnswerMs = 0L

    companion object {
        @JvmStatic
        fun start(port: Int) = BackendStandIn().apply {
            Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING // no line per request
            server.start(InetAddress.getByName("127.0.0.1"), port)
        }
    }

    // --- HTTP ---

    private class Grant(val username: String) {
        val accessToken = "at-${UUID.randomUUID()}"
        val refreshToken = "rt-${UUID.randomUUID()}"
        var expired = false
    }

    private fun validAccess(token: String?) = grants.any { it.accessToken == token && !it.expired }

    private fun answer(request: RecordedRequest): MockResponse {
        if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            return MockResponse().withWebSocketUpgrade(Socket()).setHeader("Sec-WebSocket-Protocol", "graphql-transport-ws")
        }
        val path = request.requestUrl!!.encodedPath
        val body = request.body.readUtf8()
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
        return when {
            path.endsWith("/auth/login") -> {
                val login = json(body)
                data.users.find { it.username == login["username"] && it.password == login["password"] }
                    ?.let { tokens(it.username) } ?: MockResponse().setResponseCode(401)
            }
            path.endsWith("/auth/refresh") -> grants.find { it.refreshToken == bearer }
                ?.let { grants.remove(it); refreshes++; tokens(it.username) } ?: MockResponse().setResponseCode(401)
            path.endsWith("/auth/logout") -> {
                grants.removeAll { it.accessToken == bearer }
                MockResponse().setResponseCode(204)
            }
            path.endsWith("/auth/forgot-password") ->
                MockResponse().setResponseCode(if (data.users.any { it.email == json(body)["email"] }) 204 else 404)
            path.endsWith("/graphql") -> (if (!validAccess(bearer)) MockResponse().setResponseCode(401)
                else reply(200, graphQlError?.let { mapOf("errors" to listOf(mapOf("message" to it))) } ?: execute(json(body)).toSpecification()))
                .setHeadersDelay(delayNextGraphQlAnswerMs.also { delayNextGraphQlAnswerMs = 0 }, TimeUnit.MILLISECONDS)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun tokens(username: String) = Grant(username).let {
        grants += it
        reply(200, mapOf("access_token" to it.accessToken, "refresh_token" to it.refreshToken))
    }

    private fun reply(code: Int, body: Any) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    @Suppress("UNCHECKED_CAST")
    private fun json(text: String) = gson.fromJson(text.ifEmpty { "{}" }, Map::class.java) as Map<String, Any?>

    // --- WebSocket (graphql-transport-ws) ---

    private inner class Socket : WebSocketListener() {
        lateinit var webSocket: WebSocket
        var accessToken: String? = null
        /** Subscription id -> its subscribe payload (operationName, variables, query). */
        val subscriptions = mutableMapOf<String, Map<String, Any?>>()

        fun send(message: Map<String, Any?>) = webSocket.send(gson.toJson(message))

        override fun onOpen(webSocket: WebSocket, response: Response) {
            this.webSocket = webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            synchronized(this@BackendStandIn) { onMessage(webSocket, json(text)) }
        }

        @Suppress("UNCHECKED_CAST")
        private fun onMessage(webSocket: WebSocket, message: Map<String, Any?>) {
            val id = message["id"] as String?
            when (message["type"]) {
                "connection_init" -> {
                    val token = (message["payload"] as Map<String, Any?>?)?.get("Authorization")?.toString()?.removePrefix("Bearer ")
                    if (validAccess(token)) {
                        accessToken = token
                        sockets += this
                        send(mapOf("type" to "connection_ack"))
                    } else {
                        webSocket.close(4401, "Unauthorized")
                    }
                }
                "ping" -> send(mapOf("type" to "pong"))
                "subscribe" -> if (accessToken == null) webSocket.close(4401, "Unauthorized")
                    else subscriptions[id!!] = message["payload"] as Map<String, Any?>
                "complete" -> subscriptions.remove(id)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(this@BackendStandIn) { sockets -= this }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(this@BackendStandIn) { sockets -= this }
        }
    }

    /** The session a subscription document is executed against, and whether its arguments matched it. */
    private class Push(val session: Session) {
        var matched = false
    }

    /** Sends the changed session to every subscription of its date (and id, if it names one). */
    private fun publish(session: Session) {
        for (socket in sockets) for ((id, payload) in socket.subscriptions.toMap()) {
            val push = Push(session)
            val result = execute(payload, push)
            when {
                push.matched && !validAccess(socket.accessToken) ->
                    socket.send(mapOf("id" to id, "type" to "next", "payload" to mapOf("errors" to listOf(mapOf("message" to "Unauthorized")))))
                push.matched -> socket.send(mapOf("id" to id, "type" to "next", "payload" to result.toSpecification()))
                result.errors.isNotEmpty() -> {
                    socket.subscriptions.remove(id)
                    socket.send(mapOf("id" to id, "type" to "error", "payload" to result.errors.map { it.toSpecification() }))
                }
            }
        }
    }

    // --- GraphQL ---

    private val graphQL: GraphQL = run {
        val schema = BackendStandIn::class.java.getResource("/backend.graphqls")!!.readText()
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(GraphQLScalarType.newScalar().name("Timestamp").coercing(TimestampCoercing).build())
            .type("Query") { type ->
                type.dataFetcher("getEventSessions") { e ->
                    data.sessions.filter { session ->
                        matches(e.getArgument("where")) { _, millis ->
                            Math.floorDiv(millis as Long / 1000 + 14 * 3600, 86400L) == LocalDate.parse(session.eventDate).toEpochDay()
                        }
                    }
                }
                type.dataFetcher("getEventSession") { e ->
                    val id = e.getArgument<Map<String, Any?>>("where")!!["id"]
                    data.sessions.find { it.id == id } ?: throw GraphQLException("Event session $id not found")
                }
                type.dataFetcher("getEventTickets") { e ->
                    data.tickets.filter { ticket -> matches(e.getArgument("where")) { field, value -> ticket.has(field, value) } }
                }
            }
            .type("Mutation") { type ->
                type.dataFetcher("checkIn") { e -> checkInOut(e, true) }
                type.dataFetcher("checkOut") { e -> checkInOut(e, false) }
                type.dataFetcher("checkMemberCode") { e ->
                    val code = e.getArgument<String>("memberCode")!!
                    data.member(code)?.let { status(0, "Member found", mapOf("memberCode" to it.code)) }
                        ?: status(1006, "Member $code not found", mapOf("memberCode" to code))
                }
                type.dataFetcher("createTicketOrder") { e -> createTicketOrder(e) }
                type.dataFetcher("completeTicketOrder") { e -> completeTicketOrder(e) }
            }
            .type("Subscription") { type ->
                type.dataFetcher("updatedEventSession") { e ->
                    val push = e.getLocalContext<Push?>() ?: throw GraphQLException("Subscriptions are served on the WebSocket")
                    val id = e.getArgument<Int?>("sessionId")
                    push.matched = push.session.eventDate == e.getArgument("eventDate") && (id == null || id == push.session.id)
                    push.session
                }
            }
            .build()
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(schema), wiring))
            // a subscription document is executed once per pushed session, like a query
            .subscriptionExecutionStrategy(AsyncExecutionStrategy())
            .defaultDataFetcherExceptionHandler { p ->
                CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(
                    GraphqlErrorBuilder.newError().message(p.exception.message).path(p.path).location(p.sourceLocation).build()).build())
            }
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    private fun execute(payload: Map<String, Any?>, push: Push? = null): ExecutionResult = graphQL.execute(
        ExecutionInput.newExecutionInput(payload["query"] as String)
            .operationName(payload["operationName"] as String?)
            .variables(payload["variables"] as Map<String, Any?>? ?: emptyMap())
            .localContext(push)
            .build()
    )

    /** Timestamp = epoch milliseconds; input may also be epoch seconds (< 1e11) or "yyyy-MM-dd". */
    private object TimestampCoercing : Coercing<Long, Long> {
        fun millis(input: Any?): Long = when (input) {
            is Number -> input.toLong().let { if (it < 100_000_000_000L) it * 1000 else it }
            is String -> runCatching { LocalDate.parse(input).toEpochDay() * 86_400_000 }.getOrNull()
                ?: throw CoercingParseValueException("Timestamp: not a date: $input")
            else -> throw CoercingParseValueException("Timestamp: not a number: $input")
        }

        override fun serialize(result: Any, context: GraphQLContext, locale: Locale) = (result as Number).toLong()
        override fun parseValue(input: Any, context: GraphQLContext, locale: Locale) = millis(input)
        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, context: GraphQLContext, locale: Locale) =
            millis((input as? IntValue)?.value ?: (input as? StringValue)?.value)
    }

    /** A where-input: every given field filter's `equals` holds, AND all, OR any; an empty filter matches. */
    @Suppress("UNCHECKED_CAST")
    private fun matches(where: Map<String, Any?>?, test: (String, Any) -> Boolean): Boolean = where == null ||
        where.all { (field, filter) ->
            when (field) {
                "AND" -> (filter as List<Map<String, Any?>>?)?.all { matches(it, test) } ?: true
                "OR" -> (filter as List<Map<String, Any?>>?)?.any { matches(it, test) } ?: true
                else -> (filter as Map<String, Any?>?)?.get("equals")?.let { test(field, it) } ?: true
            }
        }

    /** QR content is the encoded code; typed text is a ticket code or a phone number. */
    private fun Ticket.has(field: String, value: Any) = when (field) {
        "eventId" -> value == eventId
        "sessionId" -> value == sessionId
        "ticketEncodedCode" -> value == ticketEncodedCode || value == ticketCode
        "memberPhone" -> value == memberPhone || value == shareMemberPhone
        else -> false
    }

    private fun checkInOut(e: DataFetchingEnvironment, checkIn: Boolean): Ticket {
        val code = e.getArgument<String>("ticketCode")
        val ticket = data.tickets.find {
            it.eventId == e.getArgument<Int>("eventId") && it.sessionId == e.getArgument<Int>("sessionId") && it.ticketCode == code
        } ?: throw GraphQLException("Ticket $code not found in this session")
        if (ticket.isCheckedIn == checkIn) {
            throw GraphQLException(if (checkIn) "Ticket $code is already checked in" else "Ticket $code is not checked in")
        }
        ticket.isCheckedIn = checkIn
        if (checkIn) {
            ticket.checkedInAt = System.currentTimeMillis()
        } else {
            ticket.isCheckedOut = true
            ticket.checkedOutAt = System.currentTimeMillis()
        }
        publish(ticket.session)
        return ticket
    }

    /** A CheckMemberCodeModel / CreateTicketsOrderModel / CompleteTicketsOrderModel answer. */
    private fun status(code: Int, detail: String, fields: Map<String, Any?> = emptyMap()) =
        fields + mapOf("status" to code, "detail" to detail, "responseTime" to Instant.now().toString())

    private fun createTicketOrder(e: DataFetchingEnvironment): Map<String, Any?> {
        val session = data.sessions.find { it.code == e.getArgument("sessionCode") && it.eventCode == e.getArgument("eventCode") }
            ?: return status(1002, "Event session not found")
        val member = data.member(e.getArgument<String>("memberCode")!!) ?: return status(1006, "Member not found")
        if (!member.canBuy) return status(1003, "${member.name} may not buy tickets")
        val wanted = e.getArgument<List<Map<String, Int>>>("priceTag")!!.map { arg ->
            val tag = session.priceTagClass.find { it.priceTagId == arg["priceTagId"] }
                ?: return status(1002, "Price tag ${arg["priceTagId"]} not found")
            tag to arg["qty"]!!
        }
        val qty = wanted.sumOf { it.second }
        val left = session.maxQuotaPerSession - session.totalParticipant
        if (qty > left) return status(1001, "Tickets left: $left")
        if (qty !in session.minPerOrder..session.quotaPerOrder) {
            return status(1001, "${session.minPerOrder} to ${session.quotaPerOrder} tickets per order")
        }
        val held = session.eventTickets.count { it.memberCode == member.code }
        if (held + qty > member.joinLimit) return status(1004, "${member.name} may hold ${member.joinLimit} tickets, holds $held")
        val memberFields = mapOf("memberCode" to member.code, "memberName" to member.name, "memberEmail" to member.email)
        val quote = wanted.sumOf { it.first.price * it.second }
        if (!e.getArgument<Boolean>("createOrder")!!) {
            return status(0, "Quote", memberFields + mapOf("finalPrice" to quote, "paymentList" to emptyList<PaymentMethod>()))
        }
        val finalPrice = e.getArgument<Double?>("finalPrice") ?: quote
        val order = Order("OR%05d".format(data.orders.size + 1), session, member, finalPrice, e.getArgument("finalPriceRemark"))
        data.orders += order
        for ((_, count) in wanted) repeat(count) {
            val id = data.tickets.maxOf { it.ticketId } + 1
            data.tickets += data.join(Ticket(ticketId = id, sessionId = session.id, ticketCode = "T%d-%03d".format(session.id, id),
                ticketEncodedCode = "QR-%08X".format(UUID.randomUUID().hashCode()), memberCode = member.code, orderCode = order.orderCode))
        }
        publish(session)
        return status(0, "Order reserved", memberFields +
            mapOf("orderCode" to order.orderCode, "finalPrice" to finalPrice, "paymentList" to data.paymentMethods))
    }

    private fun completeTicketOrder(e: DataFetchingEnvironment): Map<String, Any?> {
        val code = e.getArgument<String>("orderCode")
        val order = data.orders.find { it.orderCode == code && it.status == "RESERVED" } ?: return status(1005, "Order $code not found")
        val sessionCode = e.getArgument<String?>("sessionCode")
        val sessionId = e.getArgument<Int?>("sessionId")
        if (sessionCode != null && sessionCode != order.session.code || sessionId != null && sessionId != order.session.id) {
            return status(1002, "Order $code is not for this session")
        }
        if (e.getArgument<Boolean>("isComplete")!!) {
            order.status = "PAID"
            order.orderRNN = e.getArgument("orderRNN")
            order.paymentMethod = e.getArgument("paymentMethod")
        } else {
            order.status = "CANCELLED"
            data.tickets.removeAll { it.orderCode == code }
        }
        publish(order.session)
        return status(0, "Order ${order.status.lowercase()}")
    }
}
