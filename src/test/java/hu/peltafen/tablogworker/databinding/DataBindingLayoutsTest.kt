/*
 * Inflates every layout that the generated DataBinderMapperImpl maps and checks that each yields
 * its Impl binding, with every view field set and inside the root. It then binds
 * ForgottenPassViewModel to its screen and follows the data both ways: from the model to the
 * views, and from typing back into the model. Pending binding updates run on the main looper, so
 * it is idled after each model change before views are read.
 */
package hu.peltafen.tablogworker.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hu.peltafen.tablogworker.DataBinderMapperImpl
import hu.peltafen.tablogworker.R
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel.ForgottenPassAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * Wrapping the app in its theme lets layouts that use theme attributes inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TablogWorker)
    )

    @Test
    fun everyMappedLayoutInflatesToItsBindingWithItsViews() {
        val mapper = DataBinderMapperImpl()
        // Keeps only the R.layout fields that the mapper resolves under "layout/<name>_0" to the
        // same id. The count of 63 must match that set exactly.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") == it.getInt(null) }
        assertEquals(63, layouts.size)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), null, false)
            // Turns the layout name into the binding class name. For example,
            // activity_forgotten_pass becomes ActivityForgottenPassBindingImpl.
            val expected = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            assertEquals(layout.name, expected, binding.javaClass.simpleName)
            // The view fields are declared on the Impl's superclass. Each must be non-null and
            // either be the root or have the root among its ancestors.
            for (field in binding.javaClass.superclass.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                val view = field.get(binding) as View?
                assertNotNull("${layout.name}: ${field.name}", view)
                assertTrue("${layout.name}: ${field.name} outside the root",
                    generateSequence(view) { it.parent as? View }.any { it === binding.root })
            }
        }
    }

    @Test
    fun forgottenPasswordScreenShowsItsViewModel() {
        // A set-up activity supplies the window that DataBindingUtil.setContentView binds into.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.setContentView<ActivityForgottenPassBinding>(activity, R.layout.activity_forgotten_pass)
        val actions = mutableListOf<Any>()
        // The callback records every action it receives, so the test can check exactly which
        // actions were sent.
        val vm = ForgottenPassViewModel(object : ForgottenPassViewModel.IForgottenPassCallback {
            override fun onAction(action: Any, data: Any?) {
                actions += action
            }
        })
        vm.formVisibility.set(View.VISIBLE)
        vm.email.set("anna@example.hu")
        binding.vm = vm
        shadowOf(Looper.getMainLooper()).idle()

        // The shown part is switched through the parents of the two buttons, so the test checks
        // those parents.
        val form = binding.requestNewPassAction.parent as View
        val done = binding.doneAction.parent as View
        assertEquals(View.VISIBLE, form.visibility)
        assertEquals(View.GONE, done.visibility)
        assertEquals("anna@example.hu", binding.emailInput.text.toString())

        // Typing goes back into the view model, and a change of state swaps the shown part.
        binding.emailInput.setText("bela@example.hu")
        // Two-way binding writes the typed text back right away, with no looper idle needed.
        assertEquals("bela@example.hu", vm.email.get())
        vm.formVisibility.set(View.GONE)
        vm.textVisibility.set(View.VISIBLE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, form.visibility)
        assertEquals(View.VISIBLE, done.visibility)

        binding.doneAction.performClick()
        // One click must send exactly one DONE action.
        assertEquals(listOf<Any>(ForgottenPassAction.DONE), actions)
    }
}
