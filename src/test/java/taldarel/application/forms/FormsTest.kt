/*
 * Checks the forms list view model against the server, and the form page's JavaScript bridge.
 * fetch turns FormsViewModel's callback into a return value by waiting until the callback has
 * fired. The bridge test needs no server: it feeds one JSON message to FormFragment.JSObject and
 * records the boolean it reports.
 */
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

@RunWith(RobolectricTestRunner::class)
class FormsTest : ServerTest() {

    private fun fetch(viewModel: FormsViewModel): Result<List<AdminForm>> {
        var result: Result<List<AdminForm>>? = null
        viewModel.fetchForms { result = it }
        waitFor { result != null }
        // The wait above guarantees the callback ran, so the !! cannot see null here.
        return result!!
    }

    @Test
    fun listShowsTheEmptyNoteOrFailsForAnotherTrainer() {
        signInClient("alex@client.test", 1)
        val empty = FormsViewModel {}
        assertEquals(emptyList<AdminForm>(), fetch(empty).getOrThrow())
        assertEquals(View.VISIBLE, empty.displayEmpty.value)

        // Signed in for trainer 3 instead, the request fails, and the failure message carries only
        // the status code as text.
        signInClient("alex@client.test", 3)
        assertEquals("403", fetch(FormsViewModel {}).exceptionOrNull()?.message)
    }

    @Test
    fun anotherEventOfTheFormPageDoesNotCountAsSaved() {
        val answers = mutableListOf<Boolean>()
        val bridge = FormFragment.JSObject { answers.add(it) }
        // The event is formChanged, not a save, so the bridge reports false even though the
        // message says saved is true.
        bridge.postMessage("""{"event":"formChanged","saved":true}""")
        assertEquals(listOf(false), answers)
    }
}
