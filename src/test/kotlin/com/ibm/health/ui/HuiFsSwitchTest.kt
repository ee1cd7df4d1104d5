/*
 * Checks that HuiFsSwitch shows its title on the inner SwitchCompat and that a click on the whole
 * view toggles that switch, reporting one change to the listener set on the outer view, and that
 * HuiFsPickerField loads the icon named by its ega_icon attribute.
 */
package com.ibm.health.ui

import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HuiFsSwitchTest {
    @Test
    fun titleShowsInTheBoundSwitchAndARowClickTogglesIt() {
        val view = HuiFsSwitch(ApplicationProvider.getApplicationContext())
        val changes = mutableListOf<Boolean>()
        // The listener is set on the outer view; each reported state is recorded.
        view.setOnCheckedChangeListener { _, checked -> changes += checked }

        view.title = "hui_ok_common"
        // The click goes to the outer view, not to the inner switch.
        view.performClick()

        val switch = view.findViewById<SwitchCompat>(R.id.ega_component_fs_switch_switch)!!
        assertEquals("hui_ok_common", switch.text.toString())
        assertTrue(switch.isChecked)
        // Exactly one change, to checked; a second report would lengthen the list.
        assertEquals(listOf(true), changes)
    }

    @Test
    fun aPickerFieldShowsTheIconSetInXml() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ega_icon, "@drawable/ega_hui_ic_close").build()
        val field = HuiFsPickerField(ApplicationProvider.getApplicationContext(), attrs)
        val icon = field.findViewById<ImageView>(R.id.ega_hui_fs_picker_field_icon)!!.drawable
        // The shadow records which resource the drawable was loaded from.
        assertEquals(R.drawable.ega_hui_ic_close, shadowOf(icon).createdFromResId)
    }
}
