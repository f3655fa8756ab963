package com.gc5.pcpanelapp

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.gc5.pcpanelapp.activity.MainActivity
import com.gc5.pcpanelapp.activity.WebViewActivity
import com.gc5.pcpanelapp.repository.WebViewData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class HomeGridTest {
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication

    @After
    fun stopServer() = app.apiServer.stop()

    @Test
    fun gridShowsStoredViewsAndOpensOneOnTap() {
        app.webViewRepository.add(WebViewData("Panel", "https://example.test/"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        val recycler = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_webviews)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 1000)
        val tile = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Panel", tile.findViewById<android.widget.TextView>(R.id.text_gridTile_title).text.toString())
        tile.findViewById<View>(R.id.imageView_gridTile_media).performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
