package com.ibm.health.ui.util

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.ibm.health.common.http.httpConfig

/**
 * Custom [ImageLoaderFactory] implementation to be used with the application
 * as an [ImageLoader] factory.
 * The instantiated [ImageLoader] will use the okhttpClient that is defined in
 * [httpConfig].
 *
 * @param application Application instance to be used by the [ImageLoader] instance.
 */
class IBMCoilFactory(private val application: Application) : ImageLoaderFactory {
    /**
     * Images are fetched with the OkHttp client from httpConfig rather than one Coil builds
     * itself.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(application)
            .okHttpClient(httpConfig.okHttpClient)
            .build()
}
