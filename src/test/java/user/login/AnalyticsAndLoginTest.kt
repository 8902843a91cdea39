/*
 * Checks that app start sets up analytics, that pages report their start and end under their
 * annotated name, and that a posted User sets the analytics user id. It then drives
 * LoginRepository against the test server. call() subscribes a one-shot Observer and runs the main
 * looper until an answer arrives, failing if that answer came on any other thread.
 */
package user.login

import android.app.Activity
import android.os.Looper
import app.analytics.AnalyticsManager
import app.analytics.PageName
import app.util.event.EventBus
import com.google.gson.Gson
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.modules.user.bean.ThirdBindBean
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TCAgent
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.TestApp
import support.awaitMain

/**
 * This page reports under its annotation value.
 */
@PageName("书城")
class NamedPage : Activity()

/**
 * An empty name falls back to the class's simple name.
 */
@PageName("")
class UnnamedPage : Activity()

@RunWith(RobolectricTestRunner::class)
class AnalyticsAndLoginTest {

    /**
     * Builds a User that holds only an id.
     */
    private fun user(id: Int) = Gson().fromJson("{\"id\":$id}", User::class.java)

    @Test
    fun appStartReportsPagesAndFollowsTheUser() {
        // The last two events recorded at app start are initialisation and exception reporting.
        assertEquals(listOf("init YOUR_TALKINGDATA_APP_ID normal", "reportUncaughtExceptions true"), TCAgent.events.takeLast(2))
        assertNull(AnalyticsManager.userId)
        TCAgent.events.clear()
        Robolectric.buildActivity(NamedPage::class.java).setup().pause()
        Robolectric.buildActivity(UnnamedPage::class.java).setup()
        // pause() ends the named page, while the unnamed one only starts.
        assertEquals(listOf("pageStart 书城", "pageEnd 书城", "pageStart UnnamedPage"), TCAgent.events)
        EventBus.getInstance().post(user(7))
        assertEquals("7", AnalyticsManager.userId)
    }

    /** Waits for the one answer and checks it arrived on the main thread. */
    private fun <T : Any> call(request: (Observer<T>) -> Unit): T {
        var answer: T? = null
        request(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: T) {
                check(Looper.myLooper() == Looper.getMainLooper())
                answer = t
            }
            // Errors are rethrown so that a failed request fails the test instead of timing out.
            override fun onError(e: Throwable) = throw e
            override fun onComplete() {}
        })
        awaitMain { answer != null }
        return answer!!
    }

    @Test
    fun loginByCodeAndByOneKey() {
        val repository = LoginRepository()
        // With nothing stored the invite code is empty, and once a code is encoded under
        // invite_code it is read back.
        assertEquals("", repository.getInviteCode())
        MMKV.defaultMMKV().encode("invite_code", "ABC")
        assertEquals("ABC", repository.getInviteCode())
        val mobile = "13800000001"
        assertEquals(200, call<BaseResponse<Void>> { repository.sendVerifyCode(mobile, "login", it) }.code)
        // The server records each code it sends, so the test can read it back.
        val code = TestApp.server.sentCode(mobile)!!
        // Picks a six-digit code that is sure to differ from the real one.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals(401, call<BaseResponse<User>> { repository.loginByMobile(mobile, wrong, it) }.code)
        assertEquals(1001, call<BaseResponse<User>> { repository.loginByMobile(mobile, code, it) }.data!!.id)

        val secret = call<BaseResponse<ThirdBindBean>> { repository.oneKeySecret(it) }.data!!.secret
        // One-key login takes the secret and the phone number joined by a colon, and an unknown
        // secret is rejected with 401.
        assertEquals(1002, call<BaseResponse<User>> { repository.loginByOneKey("$secret:13800000002", it) }.data!!.id)
        assertEquals(401, call<BaseResponse<User>> { repository.loginByOneKey("forged:13800000002", it) }.code)
    }
}
