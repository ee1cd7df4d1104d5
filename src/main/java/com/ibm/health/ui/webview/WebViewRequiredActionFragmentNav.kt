/*
 * Navigation target for WebViewRequiredActionFragment that carries the page URL and raw Set-Cookie
 * header strings between screens as a Parcelable.
 */
package com.ibm.health.ui.webview

import android.os.Parcel
import android.os.Parcelable
import com.ibm.health.ui.navigation.FragmentNavWithResult

class WebViewRequiredActionFragmentNav(
    val url: String,
    val cookies: List<String>
) : FragmentNavWithResult<Unit>(
    fragmentClass = WebViewRequiredActionFragment::class
) {

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel: url first, then cookies.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeStringList(cookies)
    }

    companion object CREATOR : Parcelable.Creator<WebViewRequiredActionFragmentNav> {
        override fun createFromParcel(parcel: Parcel): WebViewRequiredActionFragmentNav =
            WebViewRequiredActionFragmentNav(
                url = parcel.readString()!!,
                cookies = parcel.createStringArrayList()!!
            )

        override fun newArray(size: Int): Array<WebViewRequiredActionFragmentNav?> =
            arrayOfNulls(size)
    }
}
