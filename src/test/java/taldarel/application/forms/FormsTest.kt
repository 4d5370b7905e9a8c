package taldarel.application.forms

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taldarel.ServerTest
import taldarel.application.assessments.signInClient
import taldarel.application.forms.detail.FormFragment
import taldarel.application.forms.list.FormsViewModel
import taldarel.model.AdminForm
import taldarel.shared.helpers.serverDate

@RunWith(RobolectricTestRunner::class)
class FormsTest : ServerTest() {

    private fun fetch(viewModel: FormsViewModel): Result<List<AdminForm>> {
        var result: Result<List<AdminForm>>? = null
        viewModel.fetchForms { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun listShowsTheClientsFormsOrTheEmptyNote() {
        signInClient("sam@client.test", 1)
        var opened: AdminForm? = null
        val viewModel = FormsViewModel { opened = it }
        val forms = fetch(viewModel).getOrThrow()
        assertEquals(listOf("Health questionnaire" to true, "Monthly check-in" to false), forms.map { it.name to it.signed })
        // A form is dated by its schedule when it has one, else by when it went live.
        assertEquals(listOf("2026-10-01", "2026-11-30"), forms.map { serverDate(it.date) })
        assertEquals(View.GONE, viewModel.displayEmpty.value)
        viewModel.didSelect(forms[1])
        assertEquals(forms[1], opened)

        signInClient("alex@client.test", 1)
        val empty = FormsViewModel {}
        assertEquals(emptyList<AdminForm>(), fetch(empty).getOrThrow())
        assertEquals(View.VISIBLE, empty.displayEmpty.value)

        signInClient("alex@client.test", 3)
        assertEquals("403", fetch(FormsViewModel {}).exceptionOrNull()?.message)
    }

    @Test
    fun theFormPageCountsAsSavedOnlyWhenItSaysSo() {
        val answers = mutableListOf<Boolean>()
        val bridge = FormFragment.JSObject { answers.add(it) }
        bridge.postMessage("""{"event":"formSaved","saved":true}""")
        bridge.postMessage("""{"event":"formSaved","saved":false}""")
        bridge.postMessage("""{"event":"formChanged","saved":true}""")
        assertEquals(listOf(true, false, false), answers)
    }
}
