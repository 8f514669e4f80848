/*
 * Declares the server's POST endpoints. Each path is relative to the base URL that ApiClient
 * reads, and each body is BaseActivity.userBody. The methods only create Call objects; the list
 * screens enqueue them through fetchList.
 */
package com.norrotix.playonlinematka.Utils

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server's endpoints. Each takes the signed-in user's apikey, appkey, mid and userid and
 * answers {"status":"success","data":...} or {"status":"failure"}.
 */
interface ApiPlaceHolder {

    @POST("checkUserAccount")
    fun checkUserAccount(@Body body: JsonObject): Call<ResponseBody>

    @POST("walletHistory")
    fun walletHistory(@Body body: JsonObject): Call<ResponseBody>

    /**
     * Each call yields the raw ResponseBody, not a model, because fetchList checks the status key
     * itself before Gson maps data.
     */
    @POST("mainMarkets")
    fun mainMarkets(@Body body: JsonObject): Call<ResponseBody>

    @POST("galiDesawarMarkets")
    fun galiDesawarMarkets(@Body body: JsonObject): Call<ResponseBody>

    /**
     * One reply feeds both lists on GaliDesawarGame.
     */
    @POST("galiDesawarGameRates")
    fun galiDesawarGameRates(@Body body: JsonObject): Call<ResponseBody>

    @POST("galiDesawarBidHistory")
    fun galiDesawarBidHistory(@Body body: JsonObject): Call<ResponseBody>

    @POST("galiDesawarWinHistory")
    fun galiDesawarWinHistory(@Body body: JsonObject): Call<ResponseBody>

    @POST("starlineMarkets")
    fun starlineMarkets(@Body body: JsonObject): Call<ResponseBody>

    @POST("starlineBidHistory")
    fun starlineBidHistory(@Body body: JsonObject): Call<ResponseBody>

    @POST("starlineWinHistory")
    fun starlineWinHistory(@Body body: JsonObject): Call<ResponseBody>
}
