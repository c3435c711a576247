/*
 * Hosts SearchEventsFragment for a single camera id taken from the intent. A missing or negative
 * id closes the activity before any fragment is added; otherwise the fragment is placed in
 * fContainer.
 */
package ru.pelvonor.application.dranorio.ui.online.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseActivity

class SearchEventsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The -1 fallback covers both a null intent and a missing extra, so the check below
        // rejects either case.
        val id = intent?.getIntExtra(ID_EXTRA, -1) ?: -1
        if (id < 0) {
            finish()
            return
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fContainer, SearchEventsFragment.create(id))
            .commit()
    }

    companion object {
        private const val ID_EXTRA = "ID"

        /**
         * Passes the camera id under the same key that onCreate reads back.
         */
        fun start(cameraId: Int, context: Context) {
            val intent = Intent(context, SearchEventsActivity::class.java)
            intent.putExtra(ID_EXTRA, cameraId)
            context.startActivity(intent)
        }
    }
}
