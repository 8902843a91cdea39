/*
 * Login operations in callback style: each takes an RxJava Observer that receives the response
 * envelope. They take fewer parameters than the matching LoginApi calls.
 */
package user.login

import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.modules.user.bean.ThirdBindBean
import io.reactivex.Observer

interface LoginContract {
    fun loginByMobile(mobile: String, vcode: String, observer: Observer<BaseResponse<User>>)
    fun oneKeySecret(observer: Observer<BaseResponse<ThirdBindBean>>)
    fun sendVerifyCode(mobile: String, event: String, observer: Observer<BaseResponse<Void>>)
    fun loginByOneKey(token: String, observer: Observer<BaseResponse<User>>)
}
