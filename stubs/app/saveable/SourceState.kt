// Stand-in (stubs/): runtime-saveable's SaveableStateHolder under a made-up name, as a back stack entry's owners provider takes it.
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateHolder

interface SourceState : SaveableStateHolder
