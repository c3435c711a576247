// Stand-in for the app's backend (api.n): the server's state, loaded from stubs/backend/seed.json.
// Plain public objects: tests read and change them (SMS codes, moderation, payments) directly.
package backend

import com.google.gson.JsonElement

class Card(var id: Int = 0, var first6: String = "", var last4: String = "", var expiry: String = "", var card_type: String = "")

class Child(var child_id: Long = 0, var fullname: String = "", var birthday: String = "", var gender: Int = 0)

/** One of a user's places: group = the group's id; newGroup > 0 while a switch waits for moderation. */
class LocationRecord(var record_id: Long = 0, var group: Int = 0, var newGroup: Int = 0, var child: Child = Child())

class Block(var id: Int = 0, var level: Int = 1, var status: Int = 1, var starts_at: Long = 0, var expires_at: Long = 0, var created_at: String = "", var content: String? = null)

class Subscriber(var id: Int = 0, var userId: Int = 0, var phone: String = "", var active: Int = 1, var canSwitch: Boolean = true)

class Message(var id: Int = 0, var title: String = "", var content: String = "", var buttons: Int = 1, var type: String = "MESSAGE", var read: Boolean = false)

class IncomeMonth(var monthsAgo: Int = 0, var parentsSum: Int = 0, var subscribersSum: Int = 0)

class Income(var sum: Int = 0, var maxSum: Int = 0, var tariffParent: Int = 0, var tariffSubscriber: Int = 0, var parentsSum: Int = 0, var subscribersSum: Int = 0)

class User(
    var id: Int = 0,
    var phone: String = "",
    var password: String? = null,
    var name: String = "",
    var status: Int = 0,
    var balance: Double = 0.0,
    var demo: Boolean = false,
    var canUsePromocode: Boolean = true,
    var showTeacherBounty: Boolean = false,
    var cards: MutableList<Card> = mutableListOf(),
    var locations: MutableList<LocationRecord> = mutableListOf(),
    var passport: Boolean = false,
    var birthCert: Boolean = false,
    /** device id -> verified | confirm | blocked */
    var devices: MutableMap<String, String> = mutableMapOf(),
    /** what an unknown device of a user who already has devices gets: added | confirm | blocked */
    var newDevice: String = "added",
    var trialDays: Int = 0,
    var trialActive: Boolean = false,
    var rateId: Int = 1,
    var autoPay: Boolean = false,
    var blocks: MutableList<Block> = mutableListOf(),
    var subscribers: MutableList<Subscriber> = mutableListOf(),
    var referralCode: String? = null,
    var usedCode: String? = null,
    var income: Income? = null,
    var incomeHistory: MutableList<IncomeMonth> = mutableListOf(),
    var messages: MutableList<Message> = mutableListOf(),
    var pushToken: String? = null,
    var watched: MutableSet<Int> = mutableSetOf(),
    var liked: MutableSet<Int> = mutableSetOf(),
)

class City(var id: Int = 0, var name: String = "")
class Place(var id: Int = 0, var cityId: Int = 0, var name: String = "", var school: Boolean = false)
class Group(var id: Int = 0, var placeId: Int = 0, var name: String = "")
class Camera(var id: Int = 0, var name: String = "", var groups: List<Int> = listOf(), var online: Boolean = true)

/** Times in seed: minutes before now; they become unix seconds when the seed is loaded. */
class Event(var id: Int = 0, var camera: Int = 0, var title: String = "", var description: String = "", var minutesAgo: Long = 0, var duration: Long = 60, var start: Long = 0)
class Record(var id: Int = 0, var camera: Int = 0, var minutesAgo: Long = 0, var duration: Long = 600, var start: Long = 0)

/** day 0 = today, -1 = yesterday; min = minutes before now (today) or before noon (other days). */
class StoryRecord(var id: Int = 0, var camera: Int = 0, var likes: Int = 0, var views: Int = 0, var day: Int = 0, var min: Long = 0, var duration: Long = 30, var start: Long = 0)
class StoryCategory(var title: String = "", var tag_id: Int = 0, var groups: List<Int> = listOf(), var records: MutableList<StoryRecord> = mutableListOf())

class Rate(var id: Int = 0, var name: String = "", var description: String = "", var price: Int = 0, var period: Int = 30, var maxFreezedDays: Int = 14)

class PollSelect(var id: Int = 0, var name: String = "")
class PollQuestion(var id: Int = 0, var name: String = "", var pollSelect: List<PollSelect> = listOf())
class Poll(var id: Int = 0, var name: String = "", var date: String = "", var public: Int = 1, var question: PollQuestion? = null)
class PollAnswer(var userId: Int = 0, var pollId: Int = 0, var questionId: Int = 0, var answerId: Int = 0)

class Settings(var newRegistrations: Boolean = true, var todayDateType: Int = 0, var wildberriesEnabled: Boolean = false, var wildberriesUrl: Boolean = false)

/** A billing order: the stand-in never pays it; a test may set paid = true, which adds amount to the balance. */
class Payment(var id: Int = 0, var userId: Int = 0, var amount: Int = 0, var rateId: Int? = null, var card: Int? = null, var repeat: Boolean = false, var paid: Boolean = false)

class Session(var token: String = "", var userId: Int = 0, var expiresAt: Int = 0, var device: String? = null)

class Upload(var userId: Int = 0, var kind: String = "", var size: Int = 0)

class State(
    var users: MutableList<User> = mutableListOf(),
    var cities: MutableList<City> = mutableListOf(),
    var places: MutableList<Place> = mutableListOf(),
    var groups: MutableList<Group> = mutableListOf(),
    var cameras: MutableList<Camera> = mutableListOf(),
    var events: MutableList<Event> = mutableListOf(),
    var records: MutableList<Record> = mutableListOf(),
    var stories: MutableList<StoryCategory> = mutableListOf(),
    var rates: MutableList<Rate> = mutableListOf(),
    var polls: MutableList<Poll> = mutableListOf(),
    var promoCodes: MutableMap<String, Int> = mutableMapOf(),
    var settings: Settings = Settings(),
    var faq: JsonElement? = null,
    var incomeTip: JsonElement? = null,
    /** trial days a new account gets */
    var trialDays: Int = 3,
    /** days a referral code gives */
    var referralDays: Int = 7,
    var maxSessions: Int = 2,
) {
    /** phone -> the last SMS code sent to it */
    val sms = mutableMapOf<String, String>()
    /** every SMS sent, as a server log would show it */
    val smsLog = mutableListOf<String>()
    val sessions = mutableListOf<Session>()
    val payments = mutableListOf<Payment>()
    val uploads = mutableListOf<Upload>()
    val answers = mutableListOf<PollAnswer>()
    val problemReports = mutableListOf<Int>()
    val watchedEvents = mutableListOf<Int>()
    val legalSupport = mutableListOf<Pair<String, String>>()
    val cityRequests = mutableListOf<Int>()

    fun user(phone: String) = users.first { it.phone == phone }

    /** The moderator's decision: approve (status 4) or refuse (status 2, documents to upload again). */
    fun moderate(phone: String, approve: Boolean) = user(phone).run {
        status = if (approve) 4 else 2
        if (!approve) { passport = false; birthCert = false }
        locations.forEach { if (approve && it.newGroup > 0) { it.group = it.newGroup; it.newGroup = 0 } }
    }

    fun balance(u: User) = u.balance + payments.filter { it.userId == u.id && it.paid }.sumOf { it.amount }
    fun needPay(u: User) = balance(u) <= 0 && !u.trialActive && !u.demo
    fun autoPay(u: User) = u.autoPay || payments.any { it.userId == u.id && it.paid && it.repeat }
}
