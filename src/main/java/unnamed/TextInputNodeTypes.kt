package unnamed

import androidx.compose.ui.unit.Density

/* The types TextInputModifierNode (a copy of Compose's legacy text input modifier node) names. */

/** A modifier node's attach and detach. */
interface TextInputListener {
    fun onAttach()

    fun onDetach()
}

/** A node that is handed its layout's density (the node's layout coordinates in the real node). */
interface DensityAware {
    fun setDensity(density: Density)
}

/** The legacy text field state a text input node serves (only held). */
interface State

/** The text field selection manager a text input node serves (only held). */
interface Session
