/*
 * Sends the login and verification-code requests through LoginApi. Each method builds the request
 * Observable from defaultApi and passes it with this to RxUtils.applySchedulers. It then
 * subscribes the caller's observer, so results and errors reach the caller only through that
 * observer.
 */
package user.login

import app.config.ApiConfig
import app.rx.RxUtils
import app.util.ui.channel
import com.lanlatra.basic.app.App
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.modules.user.bean.ThirdBindBean
import com.tencent.mmkv.MMKV
import io.reactivex.Observer
import mvp.base.BaseRepository
import user.api.LoginApi

class LoginRepository : BaseRepository<LoginApi>(), LoginContract {

    override fun loginByMobile(mobile: String, vcode: String, observer: Observer<BaseResponse<User>>) {
        // Both login calls send the app channel, the event "login" and the stored invite code
        // along with their credentials.
        RxUtils.applySchedulers(
            this,
            defaultApi.loginByMobile(mobile, vcode, App.getInstance().channel, "login", getInviteCode(), "com.example.reader")
        ).subscribe(observer)
    }

    override fun oneKeySecret(observer: Observer<BaseResponse<ThirdBindBean>>) {
        RxUtils.applySchedulers(this, defaultApi.oneKeyLoginSecret).subscribe(observer)
    }

    override fun getBaseUrl(): String = ApiConfig.BASE_URL


    override fun sendVerifyCode(mobile: String, event: String, observer: Observer<BaseResponse<Void>>) {
        RxUtils.applySchedulers(this, defaultApi.sendVerifyCode(mobile, event, "com.example.reader")).subscribe(observer)
    }

    override fun loginByOneKey(token: String, observer: Observer<BaseResponse<User>>) {
        RxUtils.applySchedulers(
            this,
            defaultApi.loginByOneKey(token, App.getInstance().channel, "login", getInviteCode(), "com.example.reader")
        ).subscribe(observer)
    }

    override fun getApiClass() = LoginApi::class.java

    /**
     * The invite code is read from the default MMKV store under "invite_code"; when none is stored
     * an empty string is sent.
     */
    fun getInviteCode(): String {
        return MMKV.defaultMMKV().decodeString("invite_code") ?: ""
    }
}
