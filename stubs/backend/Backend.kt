// Stand-in for the app's backend (api.n) on 127.0.0.1: the endpoints of ru.dranorio.domain.api in the
// JSON of ru.dranorio.domain.model, with state from stubs/backend/seed.json (see State.kt).
// Errors are HTTP errors with {"status": "...", "error": ["..."]}, as BaseRepository and
// ServerErrorInterceptor read them. pay/create answers as a billing stand-in: unpaid, a payment page.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class ApiError(val code: Int, val status: String, message: String) : Exception(message)

class Raw(val type: String, val bytes: ByteArray)

class Call(val user: User?, val session: Session?, val p: List<String>, val query: Map<String, String>, val body: ByteArray) {
    val u get() = user!!
    val json: JsonObject by lazy { runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrElse { JsonObject() } }
    fun str(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.asString
    fun int(name: String): Int = str(name)?.toIntOrNull() ?: throw ApiError(400, "WRONG_PARAMS", "$name is required")
}

class Route(val method: String, val path: Regex, val auth: Boolean, val handler: Call.() -> Any?)

class Backend(private val seedFile: File = File("stubs/backend/seed.json")) {
    private val gson = Gson()
    lateinit var state: State
    lateinit var url: String
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var seq = 10_000

    /** Starts on 127.0.0.1 and a free port; sets the system property api.base.url to [url]. */
    fun start(): Backend {
        state = load()
        executor = Executors.newFixedThreadPool(4)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { handle(it) }
            executor = this@Backend.executor
            start()
        }
        url = "http://127.0.0.1:${server!!.address.port}/api.n/"
        System.setProperty("api.base.url", url)
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
    }

    /** A session for a seeded user, as a login would give (for tests that start past the login). */
    fun session(phone: String): String = synchronized(state) { newSession(state.user(phone), true).token }

    private fun now() = System.currentTimeMillis() / 1000
    private fun id() = ++seq
    private val startOfToday get() = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    private fun load(): State = gson.fromJson(seedFile.readText(), State::class.java).apply {
        val now = now()
        events.forEach { it.start = now - it.minutesAgo * 60 }
        records.forEach { it.start = now - it.minutesAgo * 60 }
        stories.flatMap { it.records }.forEach {
            it.start = if (it.day == 0) maxOf(startOfToday, now - it.min * 60 - it.duration)
            else startOfToday + it.day * 86_400 + 12 * 3_600 - it.min * 60
        }
    }

    private fun phone(raw: String?): String {
        val digits = raw.orEmpty().filter { it.isDigit() }
        if (digits.length < 10) throw ApiError(400, "WRONG_PHONE", "Wrong phone number")
        return digits.takeLast(10)
    }

    private fun sendSms(phone: String): String {
        val code = (1000..9999).random().toString()
        state.sms[phone] = code
        state.smsLog += "SMS to $phone: code $code"
        println("[backend] SMS to $phone: code $code")
        return code
    }

    private fun newSession(u: User, force: Boolean): Session {
        val own = state.sessions.filter { it.userId == u.id }
        if (own.size >= state.maxSessions && !force) throw ApiError(403, "MAX_SESSION_REACHED", "Too many sessions")
        own.take(maxOf(0, own.size - state.maxSessions + 1)).forEach { state.sessions.remove(it) }
        return Session(UUID.randomUUID().toString(), u.id, (now() + 30 * 86_400).toInt()).also { state.sessions += it }
    }

    private fun tokenData(s: Session) = mapOf("session" to mapOf("token" to s.token, "expires_at" to s.expiresAt))

    private fun newUser(phone: String, status: Int) = User(id = id(), phone = phone, status = status,
        trialDays = if (status == 0) state.trialDays else 0, referralCode = "REF$seq").also { state.users += it }

    /** The account whose places and payment a user watches: the parent for an active subscriber. */
    private fun owner(u: User) = state.users.firstOrNull { o -> o.subscribers.any { it.userId == u.id && it.active == 1 } } ?: u

    private fun groupsOf(u: User) = owner(u).locations.map { it.group }

    private fun Call.registered(): User {
        if (u.password == null) throw ApiError(403, "NO_PASSWORD", "Password is not set")
        if (groupsOf(u).isEmpty()) throw ApiError(403, "NO_LOCATION", "No location")
        if (u.status !in listOf(3, 4, -4) && owner(u) == u && !(u.passport && u.birthCert))
            throw ApiError(403, "NEED_UPLOAD_DOCUMENTS", "Documents are needed")
        return u
    }

    private fun activeBlocks(u: User) = u.blocks.filter { it.status == 1 && it.expires_at > now() }

    /** Access to cameras and stories: blocks, then the balance. */
    private fun Call.access(): User {
        val o = owner(registered())
        val blocks = activeBlocks(o)
        if (blocks.any { it.level == 3 }) throw ApiError(403, "USER_LOCKED_BY_ADMIN", "Locked by the administrator")
        if (blocks.any { it.level == 1 }) throw ApiError(403, "USER_LOCKED_BY_SELF", "Access is suspended")
        if (state.needPay(o)) throw ApiError(403, "USER_LOCKED_NEED_PAY", "Top up the balance")
        return o
    }

    private fun camera(u: User, id: String): Camera =
        state.cameras.firstOrNull { it.id.toString() == id && it.groups.any { g -> g in groupsOf(u) } }
            ?: throw ApiError(404, "NO_AVAILABLE_CAMERAS", "No such camera")

    private fun media(kind: String, id: Int) = "${url}media/$kind/$id.m3u8"
    private val preview get() = "${url}media/preview.png"

    private fun location(r: LocationRecord): Map<String, Any> {
        val g = state.groups.first { it.id == r.group }
        val place = state.places.first { it.id == g.placeId }
        return mapOf("location_id" to g.id, "parent_id" to place.id, "record_id" to r.record_id,
            "full_name" to "${place.name}, ${g.name}", "new_location_id" to r.newGroup, "type" to if (place.school) 2 else 1)
    }

    private fun rate(id: Int) = state.rates.firstOrNull { it.id == id } ?: throw ApiError(400, "WRONG_RATE", "No such rate")

    private fun monthPrice(u: User, rate: Rate) = rate.price * (u.locations.size + u.subscribers.count { it.active == 1 })

    private fun userJson(u: User) = mapOf("user" to mapOf("id" to u.id, "balance" to state.balance(u), "name" to u.name,
        "phone" to u.phone, "status" to u.status, "demo" to u.demo, "can_use_promocode" to u.canUsePromocode,
        "watermark" to u.phone, "locked" to if (state.needPay(owner(u))) 1 else 0,
        "showTeacherBounty" to u.showTeacherBounty, "yandexCards" to u.cards))

    private fun upload(c: Call, kind: String): Any? = with(c) {
        if (body.isEmpty()) throw ApiError(400, "EMPTY_FILE", "The file is empty")
        state.uploads += Upload(u.id, kind, body.size)
        if (kind == "passport") u.passport = true else u.birthCert = true
        if (u.passport && u.birthCert && u.status in listOf(0, 1, 2, -2)) u.status = 3
        null
    }

    private fun trial(u: User) = mapOf("days" to u.trialDays, "active" to u.trialActive)

    private fun message(u: User) = u.messages.firstOrNull { !it.read }?.let {
        mapOf("id" to it.id, "title" to it.title, "content" to it.content, "buttons" to it.buttons, "type" to it.type)
    }

    private fun storyMark(c: Call, action: (User, StoryRecord) -> Unit): Any? = with(c) {
        val id = int("id")
        val rec = state.stories.flatMap { it.records }.firstOrNull { it.id == id } ?: throw ApiError(404, "NOT_FOUND", "No such record")
        action(u, rec)
        null
    }

    private fun switchSubscriber(c: Call, on: Boolean): Any? = with(c) {
        val s = u.subscribers.firstOrNull { it.userId.toString() == p[0] } ?: throw ApiError(404, "NOT_FOUND", "No such subscriber")
        if (!s.canSwitch) throw ApiError(403, "NOT_ALLOWED", "The subscriber cannot be switched")
        s.active = if (on) 1 else 0
        null
    }

    private fun r(method: String, path: String, auth: Boolean = true, handler: Call.() -> Any?) =
        Route(method, Regex(path.replace(Regex("\\{\\w+\\}"), "([^/]+)")), auth, handler)

    private val routes = listOf(
        // accounts
        r("POST", "auth/sms_code", auth = false) {
            val phone = phone(str("phone"))
            val user = state.users.firstOrNull { it.phone == phone }
            val recovery = str("recovery") == "true"
            if (!recovery && user?.password != null) throw ApiError(409, "USER_EXIST", "The user exists")
            if (recovery && user == null) throw ApiError(404, "USER_NOT_FOUND", "No such user")
            sendSms(phone); null
        },
        r("POST", "auth/sms_code/confirm", auth = false) {
            val phone = phone(str("phone"))
            if (state.sms[phone] == null || state.sms[phone] != str("code")) throw ApiError(400, "WRONG_CODE", "Wrong code")
            state.sms.remove(phone)
            tokenData(newSession(state.users.firstOrNull { it.phone == phone } ?: newUser(phone, 0), true))
        },
        r("POST", "auth/login", auth = false) {
            val user = state.users.firstOrNull { it.phone == phone(str("phone")) }
            if (user?.password == null || user.password != str("password")) throw ApiError(400, "WRONG_CREDENTIALS", "Wrong phone or password")
            tokenData(newSession(user, str("forced") == "1"))
        },
        r("GET", "auth/session") { tokenData(session!!) },
        r("DELETE", "auth/session") { state.sessions.remove(session); null },
        r("POST", "auth/password") {
            val password = str("password").orEmpty()
            if (password.length < 8) throw ApiError(400, "WRONG_PASSWORD", "The password is too short")
            u.password = password
            if (u.status == 0) u.status = 1
            tokenData(session!!)
        },
        r("POST", "user/deviceid") {
            val device = str("device_id") ?: throw ApiError(400, "WRONG_PARAMS", "device_id is required")
            session!!.device = device
            val known = u.devices[device]
            val action = when {
                known != null -> known
                u.devices.isEmpty() || u.newDevice == "added" -> {
                    if (u.devices.isNotEmpty()) u.messages += Message(id(), "New device", "Your account was opened on a new device", 2, "LOGIN_ALERT")
                    u.devices[device] = "verified"; "added"
                }
                else -> u.newDevice.also { u.devices[device] = it }
            }
            if (action == "confirm") sendSms(u.phone)
            mapOf("action" to action)
        },
        r("POST", "user/deviceid/sms/request") {
            when (u.devices[str("device_id")]) {
                "blocked" -> throw ApiError(403, "WRONG_DEVICE", "The device is blocked")
                "confirm" -> sendSms(u.phone)
            }
            null
        },
        r("POST", "user/deviceid/sms/confirm") {
            val device = str("device_id")
            if (u.devices[device] != "confirm") throw ApiError(400, "WRONG_DEVICE", "The device does not wait for confirmation")
            if (state.sms[u.phone] != str("code")) throw ApiError(400, "WRONG_CODE", "Wrong code")
            state.sms.remove(u.phone)
            u.devices[device!!] = "verified"; null
        },
        r("POST", "push") { u.pushToken = str("token"); null },
        r("GET", "user") {
            if (u.password == null) throw ApiError(403, "NO_PASSWORD", "Password is not set")
            userJson(u)
        },
        // places
        r("GET", "location/city") { mapOf("city" to state.cities) },
        r("GET", "info/city") { mapOf("city" to state.cities) },
        r("GET", "location/city/{id}") {
            val places = state.places.filter { it.cityId.toString() == p[0] }
            mapOf("kindergarten" to places.filter { !it.school }.map { mapOf("id" to it.id, "name" to it.name) },
                "school" to places.filter { it.school }.map { mapOf("id" to it.id, "name" to it.name, "kindergarten" to emptyList<Any>()) })
        },
        r("GET", "location/kindergarten/{id}") { mapOf("group" to groups(p[0])) },
        r("GET", "location/school/{id}") { mapOf("class" to groups(p[0])) },
        r("GET", "location/list") { mapOf("locations" to owner(u).locations.map { location(it) }) },
        r("GET", "location/info/access/{id}") { mapOf("status" to 1) },
        r("POST", "auth/location") {
            val group = state.groups.firstOrNull { it.id.toString() == str("id") } ?: throw ApiError(400, "WRONG_LOCATION", "No such group")
            if (u.locations.any { it.group == group.id }) throw ApiError(400, "WRONG_LOCATION", "The group is already added")
            u.locations += LocationRecord(id().toLong(), group.id, 0, Child(id().toLong()))
            null
        },
        r("POST", "auth/location/undefined") { state.cityRequests += int("id"); null },
        r("POST", "location/switch") {
            val rec = u.locations.firstOrNull { it.record_id.toString() == str("record_id") } ?: throw ApiError(404, "NOT_FOUND", "No such record")
            rec.newGroup = state.groups.firstOrNull { it.id == int("new_location_id") }?.id ?: throw ApiError(400, "WRONG_LOCATION", "No such group")
            null
        },
        r("GET", "children/list") {
            mapOf("children" to owner(u).locations.map {
                mapOf("child_id" to it.child.child_id, "record_id" to it.record_id, "fullname" to it.child.fullname,
                    "birthday" to it.child.birthday, "gender" to it.child.gender, "location_id" to it.group)
            })
        },
        r("POST", "children/update") {
            val child = u.locations.map { it.child }.firstOrNull { it.child_id.toString() == str("child_id") } ?: throw ApiError(404, "NOT_FOUND", "No such child")
            child.fullname = str("fullname") ?: child.fullname
            child.birthday = str("birthday") ?: child.birthday
            null
        },
        // documents, trial, info
        r("POST", "auth/documents/passport") { upload(this, "passport") },
        r("POST", "auth/documents/birthCert") { upload(this, "birthCert") },
        r("GET", "auth/documents/check") { mapOf("passport" to u.passport, "birthCert" to u.birthCert) },
        r("GET", "trial") { trial(u) },
        r("POST", "trial") {
            if (u.trialActive || u.trialDays <= 0) throw ApiError(400, "TRIAL_UNAVAILABLE", "The trial is not available")
            u.trialActive = true
            trial(u)
        },
        r("GET", "info/faq") { state.faq },
        r("GET", "service/settings") { mapOf("settings" to state.settings, "status" to "OK", "error" to emptyList<String>()) },
        r("GET", "message/inform") { message(u) },
        r("POST", "message/inform") {
            u.messages.firstOrNull { it.id == int("id") }?.read = true
            message(u)
        },
        r("POST", "feedback/message/legalsupport") {
            if (str("message").isNullOrBlank()) throw ApiError(400, "EMPTY_MESSAGE", "The message is empty")
            state.legalSupport += str("email").orEmpty() to str("message")!!; null
        },
        // polls
        r("GET", "poll/filter") {
            val answered = state.answers.filter { it.userId == u.id }.map { it.pollId }
            mapOf("pulls" to state.polls.filter { it.public.toString() == (query["public"] ?: "1") && it.id !in answered }
                .map { mapOf("id" to it.id, "name" to it.name, "date" to it.date, "public" to it.public) })
        },
        r("GET", "poll/activePoll/{user}/{poll}") {
            val poll = state.polls.firstOrNull { it.id.toString() == p[1] } ?: throw ApiError(404, "NOT_FOUND", "No such poll")
            mapOf("pollId" to poll.id, "name" to poll.name, "question" to poll.question)
        },
        r("POST", "poll/answer") {
            val poll = state.polls.firstOrNull { it.id == int("poll_id") }
            val question = poll?.question?.takeIf { it.id == int("question_id") }
            if (question?.pollSelect?.any { it.id == int("answer_id") } != true) throw ApiError(400, "WRONG_ANSWER", "No such answer")
            state.answers += PollAnswer(u.id, poll.id, question.id, int("answer_id"))
            mapOf("status" to "OK", "error" to emptyList<String>())
        },
        // cameras
        r("GET", "camera/all") {
            access()
            val cams = state.cameras.filter { it.groups.any { g -> g in groupsOf(u) } }
            if (cams.isEmpty()) throw ApiError(403, "NO_AVAILABLE_CAMERAS", "No cameras available")
            mapOf("camera" to cams.map { mapOf("id" to it.id, "name" to it.name, "url" to media("live", it.id), "preview" to preview) })
        },
        r("GET", "camera/{id}/status") {
            access()
            if (!camera(u, p[0]).online) throw ApiError(503, "CAMERA_NETWORK_ERROR", "The camera is offline")
            mapOf("camstatus" to mapOf("access" to camera(u, p[0]).online))
        },
        r("GET", "camera/{id}/events") {
            access()
            val cam = camera(u, p[0])
            val from = query["start"]?.toLong() ?: 0
            val to = query["finish"]?.toLong() ?: Long.MAX_VALUE
            mapOf("actual" to true, "message" to "", "events" to state.events.filter { it.camera == cam.id && it.start in from..to }.map {
                mapOf("event_id" to it.id, "title" to it.title, "description" to it.description, "preview" to preview,
                    "url" to media("event", it.id), "dateStart" to it.start, "dateEnd" to it.start + it.duration,
                    "recordStart" to it.start - 60, "recordEnd" to it.start + it.duration + 60)
            })
        },
        r("GET", "camera/{id}/record") {
            access()
            val cam = camera(u, p[0])
            val date = query["date"]?.toLong()
            val zone = ZoneId.systemDefault()
            fun day(t: Long) = Instant.ofEpochSecond(t).atZone(zone).toLocalDate()
            mapOf("actual" to true, "message" to "", "record" to state.records
                .filter { it.camera == cam.id && (date == null || day(it.start) == day(date)) }.map {
                    mapOf("preview" to preview, "url" to media("record", it.id), "dateStart" to it.start,
                        "dateEnd" to it.start + it.duration, "searched" to (date != null && date in it.start..it.start + it.duration))
                })
        },
        r("POST", "camera/report/problem") { state.problemReports += int("id"); mapOf("message" to "The report has been sent") },
        r("POST", "event/watched") { state.watchedEvents += int("id"); null },
        // stories
        r("GET", "story/list") {
            access()
            mapOf("stories" to state.stories.filter { c -> c.groups.isEmpty() || c.groups.any { it in groupsOf(u) } }.map { c ->
                mapOf("title" to c.title, "tag_id" to c.tag_id, "records" to c.records.map {
                    mapOf("id" to it.id, "likes" to it.likes, "views" to it.views, "watched" to (it.id in u.watched),
                        "liked" to (it.id in u.liked), "preview" to preview, "url" to media("story", it.id),
                        "dateStart" to it.start, "dateEnd" to it.start + it.duration,
                        "recordStart" to it.start - 30, "recordEnd" to it.start + it.duration + 30)
                })
            })
        },
        r("POST", "story/watched") { storyMark(this) { user, rec -> if (user.watched.add(rec.id)) rec.views++ } },
        r("POST", "story/like") { storyMark(this) { user, rec -> if (user.liked.add(rec.id)) rec.likes++ } },
        r("POST", "story/dislike") { storyMark(this) { user, rec -> if (user.liked.remove(rec.id)) rec.likes-- } },
        // payment
        r("GET", "rate/list") {
            mapOf("rates" to state.rates.map {
                mapOf("id" to it.id, "name" to it.name, "description" to it.description, "price" to "${it.price}",
                    "price_i" to "${it.price}", "price_u" to "${it.price}", "period" to it.period,
                    "maxFreezedDays" to it.maxFreezedDays, "curConfigPrice" to monthPrice(owner(u), it))
            })
        },
        r("GET", "pay/info") {
            val o = owner(u)
            val rate = rate(o.rateId)
            val locations = o.locations.associate {
                it.record_id.toString() to mapOf("locationTitle" to location(it)["full_name"], "userTitle" to it.child.fullname,
                    "rateTitle" to rate.name, "rateId" to rate.id, "ratePrice" to rate.price)
            }
            val total = monthPrice(o, rate)
            mapOf("rate" to mapOf("rateId" to rate.id, "rateTitle" to rate.name),
                "locationMain" to locations.entries.take(1).associate { it.toPair() },
                "locationSecondary" to locations.entries.drop(1).associate { it.toPair() },
                "subscriber" to o.subscribers.associate {
                    it.userId.toString() to mapOf("id" to it.id, "userTitle" to it.phone, "rateTitle" to rate.name, "rateId" to rate.id,
                        "ratePrice" to rate.price, "active" to it.active, "canSwitch" to it.canSwitch)
                },
                "totalMonthPrice" to total, "canPay" to (state.balance(o) < total))
        },
        r("GET", "pay/price") { rate(owner(u).rateId).let { mapOf("rate" to it.name, "price" to monthPrice(owner(u), it)) } },
        r("GET", "pay/repeat") { mapOf("repeat" to state.autoPay(u)) },
        r("DELETE", "pay/repeat") {
            u.autoPay = false
            state.payments.filter { it.userId == u.id }.forEach { it.repeat = false }
            null
        },
        r("POST", "pay/create") {
            val rate = rate(str("rate")?.toIntOrNull() ?: u.rateId)
            val card = str("card")?.toIntOrNull()
            if (card != null && u.cards.none { it.id == card }) throw ApiError(400, "CARD_NOT_FOUND", "No such card")
            val pay = Payment(id(), u.id, monthPrice(u, rate), rate.id, card, str("repeat") == "true").also { state.payments += it }
            mapOf("url" to "${url}pay/page/${pay.id}", "id" to pay.id, "amount" to pay.amount, "cards" to u.cards)
        },
        r("GET", "pay/page/{id}", auth = false) {
            val pay = state.payments.firstOrNull { it.id.toString() == p[0] } ?: throw ApiError(404, "NOT_FOUND", "No such payment")
            Raw("text/html; charset=utf-8", "<html><body><h3>Payment ${pay.id}</h3><p>${pay.amount} RUB: ${if (pay.paid) "paid" else "awaiting payment"}</p></body></html>".toByteArray())
        },
        r("POST", "user/delete-card") {
            if (!u.cards.removeIf { it.id == int("id") }) throw ApiError(404, "CARD_NOT_FOUND", "No such card")
            null
        },
        // blocks
        r("GET", "block/info") { mapOf("blocks" to activeBlocks(u)) },
        r("POST", "block/add") {
            if (activeBlocks(u).any { it.level == 1 }) throw ApiError(400, "ALREADY_BLOCKED", "Access is already suspended")
            val now = now()
            Block(id(), 1, 1, now, now + rate(u.rateId).maxFreezedDays * 86_400L, LocalDate.now().toString(), "Suspended by the user")
                .also { u.blocks += it }
        },
        r("POST", "block/revoke/{id}") {
            val block = activeBlocks(u).firstOrNull { it.id.toString() == p[0] } ?: throw ApiError(404, "NOT_FOUND", "No such block")
            if (block.level != 1) throw ApiError(403, "NOT_ALLOWED", "Only a self block can be revoked")
            block.status = 0
            block
        },
        // subscribers
        r("GET", "subscriber/list") {
            mapOf("subscribers" to u.subscribers.map {
                mapOf("id" to it.id, "user_id_subscriber" to it.userId, "phone" to it.phone, "active" to it.active, "canSwitch" to it.canSwitch)
            })
        },
        r("POST", "subscriber/add") {
            val phone = phone(query["phone"])
            if (phone == u.phone || u.subscribers.any { it.phone == phone }) throw ApiError(409, "SUBSCRIBER_EXIST", "The subscriber is already added")
            val sub = state.users.firstOrNull { it.phone == phone } ?: newUser(phone, -4)
            u.subscribers += Subscriber(id(), sub.id, phone)
            null
        },
        r("GET", "subscriber/{id}/switch/on") { switchSubscriber(this, true) },
        r("GET", "subscriber/{id}/switch/off") { switchSubscriber(this, false) },
        // promo
        r("GET", "promo/referral") {
            mapOf("code" to u.referralCode, "days" to state.referralDays,
                "message" to "Share your code: a friend gets ${state.referralDays} free days")
        },
        r("POST", "promo/referral") {
            val code = str("code").orEmpty().trim()
            if (!u.canUsePromocode) throw ApiError(400, "PROMO_ALREADY_USED", "A code is already used")
            val days = state.promoCodes[code]
                ?: state.referralDays.takeIf { code.isNotEmpty() && code != u.referralCode && state.users.any { it.referralCode == code } }
                ?: throw ApiError(400, "WRONG_CODE", "No such code")
            u.trialDays += days
            u.canUsePromocode = false
            u.usedCode = code
            null
        },
        // teacher
        r("GET", "teacher/bounty") {
            val income = u.income?.takeIf { u.showTeacherBounty } ?: throw ApiError(403, "NOT_TEACHER", "No income")
            mapOf("date" to LocalDate.now().toString(), "sum" to income.sum, "maxSum" to income.maxSum,
                "tariffParent" to income.tariffParent, "tariffSubscriber" to income.tariffSubscriber,
                "parentsSum" to income.parentsSum, "subscribersSum" to income.subscribersSum)
        },
        r("GET", "teacher/bounty/history") {
            if (!u.showTeacherBounty) throw ApiError(403, "NOT_TEACHER", "No income")
            val from = query["start"].orEmpty()
            val to = query["finish"] ?: "9"
            mapOf("history" to u.incomeHistory.map { LocalDate.now().withDayOfMonth(1).minusMonths(it.monthsAgo.toLong()).toString() to it }
                .filter { it.first in from..to }
                .map { mapOf("date" to it.first, "parentsSum" to it.second.parentsSum, "subscribersSum" to it.second.subscribersSum) })
        },
        r("GET", "teacher/bounty/help") { state.incomeTip },
        // media that the app plays and shows
        r("GET", "media/preview.png", auth = false) { Raw("image/png", previewPng) },
        r("GET", "media/segment.ts", auth = false) { Raw("video/mp2t", segment) },
        r("GET", "media/{kind}/{id}.m3u8", auth = false) {
            val live = p[0] == "live"
            Raw("application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                "#EXTINF:1.0,\n${url}media/segment.ts\n" + if (live) "" else "#EXT-X-ENDLIST\n").toByteArray())
        },
    )

    private fun groups(placeId: String): List<Map<String, Any>> {
        val place = state.places.firstOrNull { it.id.toString() == placeId } ?: throw ApiError(404, "NOT_FOUND", "No such place")
        return state.groups.filter { it.placeId == place.id }.map { mapOf("id" to it.id, "name" to it.name, "institution" to place.name) }
    }

    private val previewPng: ByteArray by lazy {
        val image = BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 16) for (y in 0 until 9) image.setRGB(x, y, 0x607D8B)
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** One MPEG-TS null packet. */
    private val segment = ByteArray(188) { i -> when (i) { 0 -> 0x47; 1 -> 0x1F; 2 -> 0xFF.toByte().toInt(); 3 -> 0x10; else -> 0xFF.toByte().toInt() }.toByte() }

    private fun handle(ex: HttpExchange) {
        val (code, type, bytes) = try {
            val path = ex.requestURI.path.removePrefix("/").removePrefix("api.n/").trimEnd('/')
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val body = ex.requestBody.readBytes()
            val match = routes.filter { it.method == ex.requestMethod }.firstNotNullOfOrNull { route -> route.path.matchEntire(path)?.let { route to it } }
                ?: throw ApiError(404, "NOT_FOUND", "No such method: ${ex.requestMethod} $path")
            val result = synchronized(state) {
                var session: Session? = null
                if (match.first.auth) {
                    val token = (ex.requestHeaders.getFirst("Authorization") ?: ex.requestHeaders.getFirst("token"))
                        ?.removePrefix("Bearer ")?.trim()
                    if (token.isNullOrEmpty()) throw ApiError(401, "MISSING_TOKEN", "No session token")
                    session = state.sessions.firstOrNull { it.token == token && it.expiresAt > now() }
                        ?: throw ApiError(401, "WRONG_SESSION", "The session is not valid")
                    val device = session.device
                    if (device != null && path != "user/deviceid" && state.users.first { it.id == session.userId }.devices[device] == "blocked")
                        throw ApiError(403, "WRONG_DEVICE", "The device is blocked")
                }
                val user = session?.let { s -> state.users.first { it.id == s.userId } }
                match.first.handler(Call(user, session, match.second.groupValues.drop(1), query, body))
            }
            if (result is Raw) Triple(200, result.type, result.bytes)
            else Triple(200, "application/json; charset=utf-8",
                gson.toJson(mapOf("data" to result, "status" to "OK", "error" to emptyList<String>())).toByteArray())
        } catch (e: ApiError) {
            Triple(e.code, "application/json; charset=utf-8", gson.toJson(mapOf("status" to e.status, "error" to listOf(e.message))).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            Triple(500, "application/json; charset=utf-8", gson.toJson(mapOf("status" to "SERVER_ERROR", "error" to listOf(e.toString()))).toByteArray())
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/** Runs the stand-in alone: prints its URL; SMS codes appear in the output as they are sent. */
fun main() {
    val backend = Backend().start()
    println("[backend] listening on ${backend.url}")
}
