package com.ibm.health.common.photo.sdk

/**
 * Hands out the image processing implementation, the one backed by the native image library.
 */
object ImageProcessingProvider {
    fun provideImageProcessing(): ImageProcessing = ImageProcessingSdk
}
