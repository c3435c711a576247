/*
 * Declares the app's navigation destinations as Cicerone SupportAppScreen values, and a router's
 * navigator calls getFragment on each to build the fragment to show. Screens that take no input
 * are singleton objects, and their getFragment constructs a new fragment with its no-argument
 * constructor on every call. Screens that need input are data classes that pass their constructor
 * values to the fragment's create factory, so two values with equal arguments compare equal.
 * Nested objects without a supertype only group related screens under a common prefix and hold no
 * state.
 */
package ru.pelvonor.application.dranorio.ui

import ru.pelvonor.application.dranorio.ui.help.emergency.EmergencyHelpFragment
import ru.pelvonor.application.dranorio.ui.help.faq.FaqFragment
import ru.pelvonor.application.dranorio.ui.login.LoginFragment
import ru.pelvonor.application.dranorio.ui.main.MainFragment
import ru.pelvonor.application.dranorio.ui.onboarding.newonboarding.NewOnboardingFragment
import ru.pelvonor.application.dranorio.ui.online.OnlineVideoFragment
import ru.pelvonor.application.dranorio.ui.online.search.SearchEventsFragment
import ru.pelvonor.application.dranorio.ui.payment.PaymentFragment
import ru.pelvonor.application.dranorio.ui.profile.ProfileFragment
import ru.pelvonor.application.dranorio.ui.profile.edit.EditProfileFragment
import ru.pelvonor.application.dranorio.ui.registration.RegistrationFlowFragment
import ru.pelvonor.application.dranorio.ui.registration.ScreenType
import ru.pelvonor.application.dranorio.ui.registration.code.ConfirmSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.code.SendSmsCodeFragment
import ru.pelvonor.application.dranorio.ui.registration.documents.UploadDocumentsFragment
import ru.pelvonor.application.dranorio.ui.registration.location.SetupLocationFlowFragment
import ru.pelvonor.application.dranorio.ui.registration.location.SetupLocationOnboardingFragment
import ru.pelvonor.application.dranorio.ui.registration.location.city.ChooseCityFragment
import ru.pelvonor.application.dranorio.ui.registration.location.group.ChooseGroupFragment
import ru.pelvonor.application.dranorio.ui.registration.location.place.ChoosePlaceFragment
import ru.pelvonor.application.dranorio.ui.registration.moderation.ModerationFragment
import ru.pelvonor.application.dranorio.ui.registration.password.CreatePasswordFragment
import ru.pelvonor.application.dranorio.ui.registration.privacy.PrivacyFragment
import ru.pelvonor.application.dranorio.ui.registration.trial.TrialFragment
import ru.pelvonor.application.dranorio.ui.splash.SplashFragment
import ru.pelvonor.application.dranorio.ui.stories.StoriesFragment
import ru.pelvonor.application.dranorio.ui.teacher.TeacherProfileFragment
import ru.pelvonor.application.dranorio.ui.teacher.history.IncomeHistoryFragment
import ru.pelvonor.application.dranorio.ui.teacher.maximum.GetMaximumTipFragment
import ru.pelvonor.application.dranorio.ui.teacher.money.GetMoneyTipFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object Screens {

    object Splash : SupportAppScreen() {
        override fun getFragment() = SplashFragment()
    }

    object Main : SupportAppScreen() {
        override fun getFragment() = MainFragment()
    }

    /**
     * Tab does not extend SupportAppScreen, so only its nested objects can be handed to a router;
     * the same holds for Tips, SetupLocation, Auth and Registration.
     */
    object Tab {

        object Stories : SupportAppScreen() {
            override fun getFragment() = StoriesFragment()
        }

        object Profile : SupportAppScreen() {
            override fun getFragment() = ProfileFragment()
        }

        object Online : SupportAppScreen() {
            override fun getFragment() = OnlineVideoFragment()
        }

        object Payment : SupportAppScreen() {
            override fun getFragment() = PaymentFragment()
        }

        object Teacher : SupportAppScreen() {
            override fun getFragment() = TeacherProfileFragment()
        }
    }

    object Tips {

        object GetMaximum : SupportAppScreen() {
            override fun getFragment() = GetMaximumTipFragment()
        }

        object GetMoney : SupportAppScreen() {
            override fun getFragment() = GetMoneyTipFragment()
        }
    }

    object IncomeHistory : SupportAppScreen() {
        override fun getFragment() = IncomeHistoryFragment()
    }

    object Onboarding : SupportAppScreen() {
        override fun getFragment() = NewOnboardingFragment()
    }

    object SetupLocation {

        object Flow : SupportAppScreen() {
            override fun getFragment() = SetupLocationFlowFragment()
        }

        /**
         * Shares the simple name Onboarding with Screens.Onboarding, so callers must write
         * SetupLocation.Onboarding to get this screen and not the one built from
         * NewOnboardingFragment.
         */
        object Onboarding : SupportAppScreen() {
            override fun getFragment() = SetupLocationOnboardingFragment()
        }

        object ChooseCity : SupportAppScreen() {
            override fun getFragment() = ChooseCityFragment()
        }

        /**
         * cityId is stored unchanged and forwarded to ChoosePlaceFragment.create each time the
         * fragment is built, so ChoosePlace(5) always yields a fragment created with 5.
         */
        data class ChoosePlace(val cityId: Int) : SupportAppScreen() {
            override fun getFragment() = ChoosePlaceFragment.create(cityId)
        }

        /**
         * Follows the same pattern as ChoosePlace, but keyed by placeId and not by a city id.
         */
        data class ChooseGroup(val placeId: Int) : SupportAppScreen() {
            override fun getFragment() = ChooseGroupFragment.create(placeId)
        }
    }

    object Auth {

        /**
         * Because phone defaults to null, SendSms() with no argument is valid and forwards null to
         * SendSmsCodeFragment.create.
         */
        data class SendSms(val phone: String? = null) : SupportAppScreen() {
            override fun getFragment() = SendSmsCodeFragment.create(phone)
        }

        /**
         * Unlike SendSms, phone is required here, while changePassword defaults to false, so
         * ConfirmSms(phone) forwards false as the second factory argument.
         */
        data class ConfirmSms(
            val phone: String,
            val changePassword: Boolean = false
        ) : SupportAppScreen() {
            override fun getFragment() = ConfirmSmsCodeFragment.create(phone, changePassword)
        }

        /**
         * phone is non-null and has no default, so every Login screen carries a number into
         * LoginFragment.create.
         */
        data class Login(val phone: String) : SupportAppScreen() {
            override fun getFragment() = LoginFragment.create(phone)
        }
    }

    object Registration {

        /**
         * Shares the name Flow with SetupLocation.Flow, so it must be qualified as
         * Registration.Flow; screenType has no default and must be chosen by the caller.
         */
        data class Flow(val screenType: ScreenType) : SupportAppScreen() {
            override fun getFragment() = RegistrationFlowFragment.create(screenType)
        }

        object CreatePassword : SupportAppScreen() {
            override fun getFragment() = CreatePasswordFragment()
        }

        object Documents : SupportAppScreen() {
            override fun getFragment() = UploadDocumentsFragment()
        }
    }

    /**
     * url is forwarded as given to PrivacyFragment.create.
     */
    data class Privacy(val url: String) : SupportAppScreen() {
        override fun getFragment() = PrivacyFragment.create(url)
    }

    object EmergencyHelp : SupportAppScreen() {
        override fun getFragment() = EmergencyHelpFragment()
    }

    object Faq : SupportAppScreen() {
        override fun getFragment() = FaqFragment()
    }

    object EditProfile : SupportAppScreen() {
        override fun getFragment() = EditProfileFragment()
    }

    object Moderation : SupportAppScreen() {
        override fun getFragment() = ModerationFragment()
    }

    /**
     * fromRegistration has no default, so every caller must state it explicitly, as in
     * Trial(true), and the value goes straight to TrialFragment.create.
     */
    data class Trial(val fromRegistration: Boolean) : SupportAppScreen() {
        override fun getFragment() = TrialFragment.create(fromRegistration)
    }

    /**
     * cameraId is forwarded unchanged to SearchEventsFragment.create; like the other data-class
     * screens, it keeps no state beyond this constructor value.
     */
    data class SearchEvents(val cameraId: Int) : SupportAppScreen() {
        override fun getFragment() = SearchEventsFragment.create(cameraId)
    }
}
