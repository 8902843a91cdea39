// Stand-in for the app's servers (not to be had): one small HTTP server on 127.0.0.1 that serves
// the bookstore endpoints (/bookstore/...) and the login endpoints (/user/...) the app calls. Each
// answer is computed from the request and the data file standin-data.json beside this class.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Locale

class StandInServer private constructor(private val server: HttpServer) {

    private class Novel(
        val bookId: Long, val cover: String?, val title: String, val intro: String?, val author: String?,
        val status: Int, val wordNum: Long, val score: Float, val updateTime: Long, val tags: List<Long>,
        val chapters: List<String>
    )

    private class Account(val mobile: String, val id: Int, val nickname: String)

    private class Data(val novels: List<Novel>, val users: MutableList<Account>, val oneKeyAppId: String)

    private val gson = Gson()
    private val data = gson.fromJson(javaClass.getResourceAsStream("standin-data.json")!!.reader(), Data::class.java)
    private val random = SecureRandom()
    private val verifyCodes = HashMap<String, String>()
    private val oneKeySecrets = HashSet<String>()

    /** The base URL to point ApiConfig at. */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    /** The code last sent to that mobile, as the user would read it from the SMS. */
    @Synchronized
    fun sentCode(mobile: String) = verifyCodes[mobile]

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(data: Any?) = mapOf("code" to 200, "message" to "ok", "data" to data)

    private fun fail(code: Int, message: String) = mapOf("code" to code, "message" to message)

    /** Query and form fields of the request. */
    private fun params(exchange: HttpExchange): Map<String, String> {
        val raw = listOfNotNull(exchange.requestURI.rawQuery, exchange.requestBody.readBytes().decodeToString())
        return raw.flatMap { it.split('&') }.filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun handle(exchange: HttpExchange) {
        val p = params(exchange)
        val response = synchronized(this) {
            when (exchange.requestURI.path) {
                "/bookstore/novels/tag" -> novelsByTag(p)
                "/bookstore/novel/detail" -> novelDetail(p)
                "/user/sms/send" -> sendCode(p)
                "/user/login/mobile" -> loginByMobile(p)
                "/user/login/onekey/secret" -> oneKeySecret()
                "/user/login/onekey" -> loginByOneKey(p)
                else -> null
            }
        }
        if (response == null) answer(exchange, 404, fail(404, "no such endpoint")) else answer(exchange, 200, response)
    }

    /** The novels of tag_id, best first by the order key tab: score, word_num or update_time. */
    private fun novelsByTag(p: Map<String, String>): Any {
        val tagId = p["tag_id"]?.toLongOrNull() ?: return fail(400, "tag_id missing")
        val key: (Novel) -> Comparable<*> = when (p["tab"]) {
            "score" -> { n -> n.score }
            "word_num" -> { n -> n.wordNum }
            "update_time" -> { n -> n.updateTime }
            else -> return fail(400, "unknown order ${p["tab"]}")
        }
        return ok(data.novels.filter { tagId in it.tags }.sortedWith(compareByDescending(key)).map {
            mapOf(
                "bookId" to it.bookId, "cover" to it.cover, "title" to it.title, "intro" to it.intro,
                "author" to it.author, "status" to it.status, "wordNum" to it.wordNum, "score" to it.score
            )
        })
    }

    private fun novelDetail(p: Map<String, String>): Any {
        val novel = data.novels.firstOrNull { it.bookId == p["id"]?.toLongOrNull() } ?: return fail(404, "no such novel")
        return ok(mapOf("chapters" to novel.chapters))
    }

    private fun sendCode(p: Map<String, String>): Any {
        val mobile = p["mobile"]?.takeIf { it.matches(Regex("1\\d{10}")) } ?: return fail(400, "bad mobile")
        if (p["package"].isNullOrEmpty()) return fail(400, "package missing")
        val code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000))
        verifyCodes[mobile] = code
        // No SMS goes out. The code is only printed and kept for sentCode, where a real SMS
        // endpoint would deliver it to the phone.
        println("stand-in SMS to $mobile (${p["event"]}): $code")
        return ok(null)
    }

    /** Checks what every login sends besides its credentials. */
    private fun loginFieldsError(p: Map<String, String>) = when {
        p["event"] != "login" -> fail(400, "event must be login")
        p["channel"].isNullOrEmpty() -> fail(400, "channel missing")
        p["package"].isNullOrEmpty() -> fail(400, "package missing")
        p["invite_code"] == null -> fail(400, "invite_code missing")
        else -> null
    }

    private fun account(mobile: String) = data.users.firstOrNull { it.mobile == mobile }
        ?: Account(mobile, 1000 + data.users.size + 1, "用户" + mobile.takeLast(4)).also { data.users.add(it) }

    private fun user(account: Account) = mapOf("id" to account.id, "nickname" to account.nickname)

    private fun loginByMobile(p: Map<String, String>): Any {
        loginFieldsError(p)?.let { return it }
        val mobile = p["mobile"].orEmpty()
        if (verifyCodes[mobile] == null || verifyCodes[mobile] != p["vcode"]) return fail(401, "验证码错误")
        verifyCodes.remove(mobile)
        return ok(user(account(mobile)))
    }

    private fun oneKeySecret(): Any {
        val secret = java.lang.Long.toHexString(random.nextLong())
        oneKeySecrets.add(secret)
        return ok(mapOf("appId" to data.oneKeyAppId, "secret" to secret))
    }

    /** The token is "<secret>:<mobile>", the secret one this server issued. */
    private fun loginByOneKey(p: Map<String, String>): Any {
        loginFieldsError(p)?.let { return it }
        val parts = p["token"].orEmpty().split(':')
        if (parts.size != 2 || !oneKeySecrets.remove(parts[0])) return fail(401, "token invalid")
        return ok(user(account(parts[1])))
    }

    companion object {
        /** Starts a server on 127.0.0.1 at a free port. */
        fun start(): StandInServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val server = StandInServer(http)
            http.createContext("/") { exchange ->
                try {
                    server.handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            http.start()
            return server
        }

    }
}
