/*
 * Robolectric run that opens the catalog activity with a book id (default 1) and an optional title
 * taken from system properties. It waits for the chapter list, prints the text of every TextView
 * in the window, and renders the window to a PNG file.
 */
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.novel.modules.bookstore.ui.catalog.ChapterListFragment
import app.novel.resources.R
import com.lanlatra.novel.modules.bookstore.ui.BookCatelogActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import support.awaitMain
import java.io.File

/**
 * The README's start: runs App and the catalog screen of -Dbook.id (titled -Dbook.title) against
 * the stand-in server, prints the texts the screen shows and writes target/catalog.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    /**
     * Walks the view tree depth first in child order. Subclasses such as Button count as TextView,
     * and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        // A book.id that is not a number throws NumberFormatException here, before the activity
        // starts.
        val intent = Intent(RuntimeEnvironment.getApplication(), BookCatelogActivity::class.java)
            .putExtra("book_id", System.getProperty("book.id", "1").toLong())
        // Without book.title the extra is left out entirely rather than set to an empty string.
        System.getProperty("book.title")?.let { intent.putExtra("title", it) }
        val activity = Robolectric.buildActivity(BookCatelogActivity::class.java, intent).setup().get()
        val chapters = activity.supportFragmentManager.findFragmentById(R.id.fl_container) as ChapterListFragment
        // If the wait fails, runCatching drops the error, so the screen is still printed and saved
        // even when the chapter list is empty.
        runCatching { awaitMain { chapters.adapter.itemCount > 0 } }
        val decor = activity.window.decorView
        texts(decor).forEach { println("screen: $it") }
        // createBitmap throws if the decor view has zero width or height.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The output stream throws if the target directory does not exist.
        File("target/catalog.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen written to target/catalog.png")
    }
}
