package ui.editing.tools.utils

import android.view.View

/**
 * a class that keeps track of Bounding boxes
 * @param view the view the transformable is handling(optional for tests)
 */
open class ViewTransformable(view: View? = null): Transformable(view)
