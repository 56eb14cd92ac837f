/*
 * Declares a deprecated controller that holds only a MainActivity and a camera TextureView.
 */
package ui.tabs.mediacapture.streams.camera

import android.view.TextureView
import ui.main.MainActivity

@Deprecated(message = "Use CameraController instead")
class Camera2Controller(
    val activity: MainActivity,
    val cameraTextureView: TextureView
)
