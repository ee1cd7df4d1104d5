package com.ibm.health.ui

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** An action mode callback that refuses to start, so no copy/paste menu opens. */
internal class NoOpActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode?) {}
}
