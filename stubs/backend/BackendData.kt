// Stand-in for the app's server (see BackendStandIn.kt): the records it keeps in memory, loaded
// from backend-data.json. Property names are the GraphQL field names of backend.graphqls, so
// graphql-java reads them as they are; every constructor parameter has a default so that Gson
// keeps the defaults of keys the data file leaves out.
package backend

import com.google.gson.Gson
import java.time.LocalDate

class User(val username: String = "", val password: String = "", val email: String = "")

class PaymentMethod(val value: String = "", val display: String = "")

class Member(
    val code: String = "", val name: String = "", val email: String = "", val phone: String = "",
    val canBuy: Boolean = true,
    /** Most tickets the member may hold in one session. */
    val joinLimit: Int = Int.MAX_VALUE
)

class Event(
    val id: Int = 0, val code: String = "", val nameEn: String = "", val nameZhHant: String = "", val nameZhHans: String = "",
    val profilePicPathEn: String = "", val profilePicPathZhHant: String = "", val profilePicPathZhHans: String = "",
    val organiserCode: String = ""
)

class PriceTag(
    val id: Int = 0, val priceTagId: Int = 0,
    val priceClassA: Int = 0, val priceClassB: Int = 0, val priceClassC: Int = 0, val priceClassD: Int = 0,
    val price: Double = 0.0,
    val priceTagRemarksEn: String = "", val priceTagRemarksTc: String = "", val priceTagRemarksSc: String = "",
    val priceTagNameEn: String = "", val priceTagNameZhHant: String = "", val priceTagNameZhHans: String = ""
) {
    @Transient var eventId = 0
}

class Session(
    val id: Int = 0, val eventId: Int = 0, val code: String = "",
    /** Days from today. */
    val day: Long = 0,
    val startedAt: String = "", val endedAt: String = "",
    val maxQuotaPerSession: Int = 0, val quotaPerOrder: Int = 0, val minPerOrder: Int = 0, val priceClass: String = "",
    val eventSessionRemarkEn: String = "", val eventSessionRemarkZhHant: String = "", val eventSessionRemarkZhHans: String = "",
    val confirmationMessageEn: String = "", val confirmationMessageZhHant: String = "", val confirmationMessageZhHans: String = "",
    val priceTagClass: List<PriceTag> = emptyList()
) {
    /** "yyyy-MM-dd" */
    @Transient var eventDate = ""
    @Transient lateinit var event: Event
    @Transient lateinit var allTickets: List<Ticket>
    val eventCode get() = event.code
    val nameEn get() = event.nameEn
    val nameZhHant get() = event.nameZhHant
    val nameZhHans get() = event.nameZhHans
    val profilePicPathEn get() = event.profilePicPathEn
    val profilePicPathZhHant get() = event.profilePicPathZhHant
    val profilePicPathZhHans get() = event.profilePicPathZhHans
    val organiserCode get() = event.organiserCode
    val eventTickets get() = allTickets.filter { it.sessionId == id }
    val totalAttended get() = eventTickets.count { it.isCheckedIn }
    val totalParticipant get() = eventTickets.size
}

class Ticket(
    val ticketId: Int = 0, val sessionId: Int = 0, val ticketCode: String = "", val ticketEncodedCode: String = "",
    val memberCode: String = "",
    val isShare: Boolean = false, val shareMemberName: String? = null, val shareMemberEmail: String? = null,
    val shareMemberPhone: String? = null,
    var isCheckedIn: Boolean = false, var checkedInAt: Long? = null,
    var isCheckedOut: Boolean = false, var checkedOutAt: Long? = null,
    /** The order that made the ticket, if any. */
    val orderCode: String? = null
) {
    @Transient lateinit var session: Session
    @Transient lateinit var member: Member
    val eventId get() = session.eventId
    val memberName get() = member.name
    val memberEmail get() = member.email
    val memberPhone get() = member.phone
}

class Order(
    val orderCode: String, val session: Session, val member: Member, val finalPrice: Double,
    val finalPriceRemark: String?
) {
    /** "RESERVED", then "PAID" or "CANCELLED". */
    var status = "RESERVED"
    var orderRNN: String? = null
    var paymentMethod: String? = null
}

class BackendData(
    val users: List<User> = emptyList(),
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val events: List<Event> = emptyList(),
    val sessions: List<Session> = emptyList(),
    val members: List<Member> = emptyList(),
    val tickets: MutableList<Ticket> = mutableListOf()
) {
    @Transient val orders = mutableListOf<Order>()

    fun member(code: String) = members.find { it.code.equals(code.trim(), ignoreCase = true) }

    fun join(ticket: Ticket) = ticket.apply {
        session = sessions.first { it.id == sessionId }
        member = member(memberCode)!!
    }

    companion object {
        fun load(): BackendData {
            val text = BackendData::class.java.getResource("/backend-data.json")!!.readText()
            val data = Gson().fromJson(text, BackendData::class.java)
            val today = LocalDate.now()
            val now = System.currentTimeMillis()
            for (session in data.sessions) {
                session.event = data.events.first { it.id == session.eventId }
                session.eventDate = today.plusDays(session.day).toString()
                session.allTickets = data.tickets
                session.priceTagClass.forEach { it.eventId = session.eventId }
            }
            for (ticket in data.tickets) {
                data.join(ticket)
                if (ticket.isCheckedIn) ticket.checkedInAt = now
                if (ticket.isCheckedOut) ticket.checkedOutAt = now
            }
            return data
        }
    }
}
