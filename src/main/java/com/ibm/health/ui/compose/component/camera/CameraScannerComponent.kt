/*
 * Shows a live back-camera preview between a title and caller-supplied bottom content, and feeds
 * every frame to an analyser. The permission state decides whether the camera part is composed at
 * all. When it is, a DisposableEffect binds a CameraX Preview and ImageAnalysis to the lifecycle
 * owner once the provider future completes. It unbinds them and stops the analysis thread when
 * that part leaves composition or the effect's keys change.
 */
package com.ibm.health.ui.compose.component.camera

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.stringResource
import java.util.concurrent.Executors

/**
 * A camera screen for scanning: [title] above the live image of the back camera, [bottomContent]
 * below it. Every analysed frame goes to [onResult], which must close the [ImageProxy] to receive
 * the next one. The camera permission is asked for when missing; the camera runs only while
 * [hasPermission] is true and the permission is granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraScannerComponent(
    title: UiString,
    onResult: (ImageProxy) -> Unit,
    hasPermission: Boolean,
    bottomContent: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val cameraPermission = rememberPermissionState(Manifest.permission.CAMERA)
    // The analyser is set up once inside the effect and calls through this state, so a new
    // onResult passed in a recomposition takes effect without rebinding the camera.
    val currentOnResult by rememberUpdatedState(onResult)
    val active = hasPermission && cameraPermission.status.isGranted

    // Keyed on the granted flag: the request runs on first composition when the permission is
    // missing, and again if it is revoked while shown. A denial leaves the key unchanged, so the
    // user is not asked again in a loop.
    LaunchedEffect(cameraPermission.status.isGranted) {
        if (!cameraPermission.status.isGranted) cameraPermission.launchPermissionRequest()
    }

    Column(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        HuiText(
            text = stringResource(title),
            modifier = Modifier.defaultHorizontalPadding().padding(vertical = HuiTheme.dimens.double),
            color = Color.White,
            style = HuiTheme.typography.body1,
        )
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            if (active) {
                // Remembered, so one PreviewView keeps its surface across recompositions; it is
                // made anew only when the camera part re-enters composition.
                val previewView = remember { PreviewView(context) }
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
                DisposableEffect(lifecycleOwner, previewView) {
                    val analysisExecutor = Executors.newSingleThreadExecutor()
                    // The provider future can complete after dispose. This flag stops such a late
                    // listener from binding the camera for a composition that is already gone.
                    var disposed = false
                    val providerFuture = ProcessCameraProvider.getInstance(context)
                    providerFuture.addListener({
                        if (disposed) return@addListener
                        val provider = providerFuture.get()
                        val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
                        // KEEP_ONLY_LATEST drops frames that arrive while onResult still holds the
                        // previous image, so a slow analyser skips frames instead of queuing them.
                        val analysis = ImageAnalysis.Builder()
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build()
                            .also { it.setAnalyzer(analysisExecutor) { image -> currentOnResult(image) } }
                        // Use cases bound earlier on the shared provider, including those from a
                        // previous run of this effect, are removed before the new pair is bound.
                        provider.unbindAll()
                        provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                    }, ContextCompat.getMainExecutor(context))
                    onDispose {
                        disposed = true
                        // The provider is read only if the future has finished. Otherwise nothing
                        // was bound yet, and the listener will return early because of the flag.
                        if (providerFuture.isDone) providerFuture.get().unbindAll()
                        analysisExecutor.shutdown()
                    }
                }
            }
        }
        // Drawn below the camera box whether or not the camera is active, because the weighted box
        // takes the remaining height either way.
        bottomContent()
    }
}
