package com.ibm.health.ui

import android.content.Intent

/** Receives the activity results that its fragment or activity hands on from onActivityResult. */
interface OnActivityResultHook {
    fun onActivityResultHook(requestCode: Int, resultCode: Int, data: Intent?)
}
