// Stand-in for the app's own back end, which can't be had here: a small HTTP server on this
// machine's loopback that answers every endpoint from stubs/data.json. It checks the apikey and
// appkey, and the userid with its mid, and answers {"status":"failure"} for any it does not know.
// Bids, wins and wallet history come from the caller's own user entry; the markets and the game
// rates are shared. An unknown endpoint gets HTTP 404.
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress

class StubServer(dataFile: String = "stubs/data.json") {

    private val data = JsonParser.parseString(File(dataFile).readText()).asJsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL that the app's "api.base.url" setting takes. */
    val url get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val request = JsonParser.parseReader(InputStreamReader(exchange.requestBody)).asJsonObject
            val answer = answer(exchange.requestURI.path.removePrefix("/"), request)
            val bytes = (answer ?: "not found").toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun answer(endpoint: String, request: JsonObject): JsonObject? {
        val user = data["users"].asJsonObject[request["userid"]?.asString ?: ""]?.asJsonObject
        val found = when (endpoint) {
            "checkUserAccount" -> JsonObject().apply {
                add("0", user?.get("account"))
                add("appsetting", data["appsetting"])
            }
            in USER_LISTS -> user?.get(endpoint) ?: JsonArray()
            else -> data[endpoint] ?: return null
        }
        val known = user != null && request["apikey"] == data["apikey"] && request["appkey"] == data["appkey"] &&
            request["mid"] == user["mid"]
        val answer = JsonObject()
        answer.addProperty("status", if (known) "success" else "failure")
        if (known) answer.add("data", found)
        return answer
    }

    private companion object {
        val USER_LISTS = setOf(
            "walletHistory", "galiDesawarBidHistory", "galiDesawarWinHistory", "starlineBidHistory", "starlineWinHistory"
        )
    }
}
