/*
 * Launches the edit-location activity built from an EditChildrenDataModel and reduces its outcome
 * to a Boolean.
 */
package ru.pelvonor.application.dranorio.ui.registration.location.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class EditChildrenResultContract : ActivityResultContract<EditChildrenDataModel, Boolean>() {

    override fun createIntent(context: Context, input: EditChildrenDataModel): Intent {
        return EditLocationActivity.create(
            context,
            input.locationId,
            input.childId,
            input.recordId
        )
    }

    /**
     * The returned intent is ignored. Only RESULT_OK yields true, so cancellation or any other
     * code gives false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        resultCode == Activity.RESULT_OK

}
