package com.ibm.health.common.photo.sdk

import com.ibm.health.common.photo.sdk.barcode.BarcodeProcessing
import com.ibm.health.common.photo.sdk.pdf.PdfProcessing
import com.ibm.health.common.photo.sdk.photo.PhotoProcessing

/**
 * Everything the image library offers: document photos, barcodes and PDFs.
 */
interface ImageProcessing : PhotoProcessing, BarcodeProcessing, PdfProcessing
