/*
 * Retrofit interface for phone login. It sends an SMS code, logs in with a mobile number and code,
 * fetches the one-key login credentials, and logs in with a one-key token. Each call returns an
 * RxJava Observable of the shared response envelope. The POST calls send form-encoded fields under
 * the names given in their annotations.
 */
package user.api

import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.modules.user.bean.ThirdBindBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LoginApi {

    @FormUrlEncoded
    @POST("user/login/mobile")
    fun loginByMobile(
        @Field("mobile") mobile: String, @Field("vcode") vcode: String, @Field("channel") channel: String,
        @Field("event") event: String, @Field("invite_code") inviteCode: String, @Field("package") packageName: String
    ): Observable<BaseResponse<User>>

    /**
     * Declared as a property, so the GET annotation sits on Kotlin's getter, and each read returns
     * a new Observable.
     */
    @get:GET("user/login/onekey/secret")
    val oneKeyLoginSecret: Observable<BaseResponse<ThirdBindBean>>

    @FormUrlEncoded
    @POST("user/sms/send")
    fun sendVerifyCode(
        @Field("mobile") mobile: String, @Field("event") event: String, @Field("package") packageName: String
    ): Observable<BaseResponse<Void>>

    @FormUrlEncoded
    @POST("user/login/onekey")
    fun loginByOneKey(
        @Field("token") token: String, @Field("channel") channel: String, @Field("event") event: String,
        @Field("invite_code") inviteCode: String, @Field("package") packageName: String
    ): Observable<BaseResponse<User>>
}
