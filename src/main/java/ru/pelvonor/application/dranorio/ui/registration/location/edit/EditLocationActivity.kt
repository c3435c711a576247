/*
 * Hosts the location-editing flow. `create` packs the location, child and record ids into an
 * Intent. `onCreate` reads them back and, on first creation only, adds an `EditLocationFragment`
 * to `fContainer1`. Fragments set `isDataChanged` and then call `onResult`, which returns
 * `RESULT_OK` only when a change was flagged and closes the activity.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.pelvonor.application.dranorio.databinding.ActivityEditLocationBinding
import ru.pelvonor.application.dranorio.ui.base.BaseActivity

class EditLocationActivity : BaseActivity() {

    companion object {

        const val LOCATION_ID = "LOCATION_ID"
        const val CHILD_ID = "CHILD_ID"
        const val RECORD_ID = "RECORD_ID"

        /**
         * A null `childId` is sent as 0L, and the fragment treats 0 as "no child": it ends the
         * flow instead of opening `EditChildFragment`.
         */
        fun create(context: Context, locationId: Int, childId: Long?, recordId: Long) =
            Intent(context, EditLocationActivity::class.java).apply {
                putExtra(LOCATION_ID, locationId)
                putExtra(CHILD_ID, childId ?: 0L)
                putExtra(RECORD_ID, recordId)
            }
    }

    private val binding by lazy {
        ActivityEditLocationBinding.inflate(layoutInflater)
    }

    /**
     * `Bundle.getInt` and `getLong` return 0 for a missing key, so these ids are null only when
     * the intent has no extras at all; `onCreate` then turns null into 0 as well.
     */
    private val locationId: Int? by lazy {
        intent.extras?.getInt(LOCATION_ID)
    }

    private val recordID: Long? by lazy {
        intent.extras?.getLong(RECORD_ID)
    }

    private val childId: Long? by lazy {
        intent.extras?.getLong(CHILD_ID)
    }

    /**
     * Set to true by `EditLocationFragment` once `changeLocation` reports true. `onResult` reads
     * it.
     */
    var isDataChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    binding.fContainer1.id,
                    EditLocationFragment.create(locationId ?: 0, childId ?: 0, recordID ?: 0)
                )
                .commit()
        }
    }

    /**
     * For example, if the user picks the group already assigned, no change request is sent, this
     * stays false and the caller receives `RESULT_CANCELED`.
     */
    fun onResult() {
        setResult(
            if (isDataChanged) {
                RESULT_OK
            } else {
                RESULT_CANCELED
            }
        )
        finish()
    }
}
