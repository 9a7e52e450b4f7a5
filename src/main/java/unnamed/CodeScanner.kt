package unnamed

import android.util.Log
import android.view.View
import androidx.activity.ComponentActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * The registration desk's QR scanner: CameraX shows the back camera and hands its frames to
 * [analyze], where ML Kit reads the QR codes; each code read goes to [found], which hands a code on
 * to [onCode] once, until another code is read.
 */
class CodeScanner(private val onCode: (String) -> Unit) : ImageAnalysis.Analyzer {
    private var client: BarcodeScanner? = null
    private var last: String? = null

    /** The camera preview, with preview and analysis bound to [activity]'s lifecycle. */
    fun preview(activity: ComponentActivity): View {
        val view = PreviewView(activity)
        val future = ProcessCameraProvider.getInstance(activity)
        val main = ContextCompat.getMainExecutor(activity)
        future.addListener({
            try {
                val preview = Preview.Builder().build().also { it.surfaceProvider = view.surfaceProvider }
                val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                analysis.setAnalyzer(main, this)
                future.get().run {
                    unbindAll()
                    bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                }
            } catch (e: Exception) {
                Log.w("TraSCH", "kamera: nelze spustit", e)
            }
        }, main)
        return view
    }

    @ExperimentalGetImage
    override fun analyze(image: ImageProxy) {
        val media = image.image ?: return image.close()
        val scanner = client ?: BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        ).also { client = it }
        scanner.process(InputImage.fromMediaImage(media, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { codes -> codes.mapNotNull { it.rawValue }.forEach(::found) }
            .addOnCompleteListener { image.close() }
    }

    /** A code read from a frame; the same code in the following frames is not handed on again. */
    fun found(code: String) {
        if (code == last) return
        last = code
        onCode(code)
    }

    /** Lets the last code be handed on again (the next participant may be scanned twice). */
    fun reset() {
        last = null
    }
}
