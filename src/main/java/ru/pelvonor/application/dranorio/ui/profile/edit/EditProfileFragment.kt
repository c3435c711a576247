/*
 * Shows the profile edit screen and leaves it through the router, both on system back and on the
 * toolbar's navigation button.
 */
package ru.pelvonor.application.dranorio.ui.profile.edit

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import ru.pelvonor.application.dranorio.R
import ru.pelvonor.application.dranorio.ui.base.BaseFragment

class EditProfileFragment: BaseFragment() {

  /**
   * RouterDelegate fetches this from the fragment's scope on first use.
   */
  private val router by RouterDelegate()

  override fun getLayoutId(): Int = R.layout.fragment_profile_edit

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setOnClickListeners()
    requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
      onBackPressed()
    }
  }

  override fun onBackPressed() {
    router.exit()
  }


  private fun setOnClickListeners() {

  }

}
