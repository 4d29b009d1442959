/*
 * Tests the profile screens against a brand-new user. Each test starts Koin with the jobs wiring
 * and signs up a fresh user in setUp, and tearDown stops Koin again. The view models come from
 * Koin and update their state on the main looper, so every check waits through awaitUntil rather
 * than reading the state right away. One test checks that the profile shows the session user and
 * that edit-profile validates before saving. The other covers the transaction list: empty, listed,
 * failing, then retried.
 */
package ir.telmeVan.profile

import android.app.Application
import ir.telmeVan.core.R
import ir.telmeVan.core.models.UiState
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.session.SessionManager
import ir.telmeVan.profile.model.TransactionStatus
import ir.telmeVan.profile.presentation.editProfile.EditProfileContract
import ir.telmeVan.profile.presentation.editProfile.EditProfileViewModel
import ir.telmeVan.profile.presentation.profile.ProfileViewModel
import ir.telmeVan.profile.presentation.transaction.TransactionContract
import ir.telmeVan.profile.presentation.transaction.TransactionViewModel
import ir.telmeVan.subscription.awaitUntil
import ir.telmeVan.subscription.data.repository.SubscriptionRepository
import ir.telmeVan.subscription.signIn
import ir.telmeVan.subscription.signUpNewUser
import ir.telmeVan.subscription.startJobsKoin
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ir.telmeVan.core.models.Resource

/** P1-P3 over their view models, the app's Koin modules and the stand-in server, each with a new user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {
    private lateinit var koin: Koin
    private lateinit var phone: String

    @Before
    fun setUp() {
        koin = startJobsKoin()
        // The returned phone is compared with the profile below. It is also reused to sign in
        // again with the password signUpNewUser set.
        phone = koin.signUpNewUser()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's startKoin run, since Koin cannot be started twice.
        stopKoin()
    }

    /**
     * Returns null when the field has no error. A non-null message that is not a StringResource
     * would throw a ClassCastException.
     */
    private fun EditProfileContract.State.errorOf(field: EditProfileContract.State.() -> ir.telmeVan.core.models.ValidationResult) =
        (field().errorMessage as UiText.StringResource?)?.id

    @Test
    fun profileShowsTheSessionUserAndEditProfileValidatesThenSaves() {
        val profile = koin.get<ProfileViewModel>()
        awaitUntil { profile.state.value.user != null }
        assertEquals(phone, profile.state.value.user!!.phoneNumber)
        // According to this assertion, a user who has just signed up is STANDARD.
        assertEquals(UserType.STANDARD, profile.state.value.user!!.userType)

        val edit = koin.get<EditProfileViewModel>()
        awaitUntil { edit.state.value.userProfile is UiState.Success }
        // names need three letters; the national code is optional but must pass its check digit
        edit.setEvent(EditProfileContract.Event.FistNameChanged("Al"))
        edit.setEvent(EditProfileContract.Event.LastNameChanged("Ab"))
        edit.setEvent(EditProfileContract.Event.NationalCodeChanged("0499370898"))
        // Only the last event is awaited, which assumes the three events are handled in the order
        // they were sent.
        awaitUntil { edit.state.value.nationalCode == "0499370898" }
        with(edit.state.value) {
            assertEquals(R.string.invalid_firstname, errorOf { firstnameValidation })
            assertEquals(R.string.invalid_lastname, errorOf { lastnameValidation })
            assertEquals(R.string.invalid_national_code, errorOf { nationalCodeValidation })
        }
        // An empty national code must count as valid, because the field is optional.
        edit.setEvent(EditProfileContract.Event.NationalCodeChanged(""))
        awaitUntil { edit.state.value.nationalCode == "" }
        assertTrue(edit.state.value.nationalCodeValidation.isValid)

        edit.setEvent(EditProfileContract.Event.FistNameChanged("Sara"))
        edit.setEvent(EditProfileContract.Event.LastNameChanged("Karimi"))
        // This code differs from the rejected one only in its last digit.
        edit.setEvent(EditProfileContract.Event.NationalCodeChanged("0499370899"))
        awaitUntil { edit.state.value.nationalCodeValidation.isValid && edit.state.value.firstnameValidation.isValid }
        edit.setEvent(EditProfileContract.Event.OnConfirmClicked)
        // The wait ends only once the saved profile comes back with the new last name.
        awaitUntil { (edit.state.value.userProfile as? UiState.Success)?.data?.lastName == "Karimi" }

        // a new screen loads what the server saved
        val reopened = koin.get<EditProfileViewModel>()
        // A second get reads the profile back from the server.
        awaitUntil { reopened.state.value.userProfile is UiState.Success }
        assertEquals(listOf("Sara", "Karimi", "0499370899"),
            with(reopened.state.value) { listOf(firstname, lastname, nationalCode) })
    }

    @Test
    fun transactionsAreEmptyThenListedAndAnErrorOffersRetry() {
        val transactions = koin.get<TransactionViewModel>()
        // A new user has no orders, and the view model reports that as Idle, not as an empty
        // Success.
        awaitUntil { transactions.state.value.transactions is UiState.Idle }

        // an order cancelled by the user is listed with its discount code
        val repository = koin.get<SubscriptionRepository>()
        runBlocking {
            // last() waits for the flow to finish. The cast fails unless the flow ends in Success.
            val order = (repository.getPaymentUrl("66a000000000000000000p02", "WELCOME10", "ZARINPAL").last() as Resource.Success).data
            repository.cancelPendingOrder(order.id).last()
        }
        // The order was made behind the view model's back, so a Refresh is needed to reload the
        // list.
        transactions.setEvent(TransactionContract.Event.Refresh)
        awaitUntil { transactions.state.value.transactions is UiState.Success }
        // single() fails unless exactly one transaction is listed.
        val listed = (transactions.state.value.transactions as UiState.Success).data.single()
        assertEquals(TransactionStatus.ABORTED_BY_USER, listed.status)
        assertEquals("WELCOME10", listed.offerDetails?.offer)

        // signed out, the list fails; a retry after signing in again loads it
        val session = koin.get<SessionManager>()
        session.logout()
        awaitUntil { session.accessToken == null }
        transactions.setEvent(TransactionContract.Event.Refresh)
        awaitUntil { transactions.state.value.transactions is UiState.Error }
        // The password is the one signUpNewUser registered.
        koin.signIn(phone, "new-user-pass")
        transactions.setEvent(TransactionContract.Event.Refresh)
        awaitUntil { transactions.state.value.transactions is UiState.Success }
    }
}
