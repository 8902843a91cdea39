package app.util.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows layoutId, then lets the screen set up its views in initView.
 */
abstract class BaseActivity(private val layoutId: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initView()
    }

    abstract fun initView()
}
