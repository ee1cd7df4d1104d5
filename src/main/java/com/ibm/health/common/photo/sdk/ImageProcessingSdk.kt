/*
 * Offers one singleton entry point whose photo, barcode and PDF operations are delegated to
 * separate SDK instances, each created once with the object.
 */
package com.ibm.health.common.photo.sdk

import com.ibm.health.common.photo.sdk.barcode.BarcodeProcessing
import com.ibm.health.common.photo.sdk.barcode.BarcodeProcessingSdk
import com.ibm.health.common.photo.sdk.pdf.PdfProcessing
import com.ibm.health.common.photo.sdk.pdf.PdfProcessingSdk
import com.ibm.health.common.photo.sdk.photo.PhotoProcessing
import com.ibm.health.common.photo.sdk.photo.PhotoProcessingSdk
import com.ibm.health.common.photo.sdk.util.ImageProcessingUtil

object ImageProcessingSdk : ImageProcessing,
    PhotoProcessing by PhotoProcessingSdk(),
    BarcodeProcessing by BarcodeProcessingSdk(),
    PdfProcessing by PdfProcessingSdk() {
    /**
     * Runs on first access of the object, so the native library is loaded before any delegated
     * call can run.
     */
    init {
        ImageProcessingUtil.loadNativeLibrary()
    }
}
