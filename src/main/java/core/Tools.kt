/*
 * Declares the editor's tools as an abstract base that keeps a tool's session and name, plus
 * sixteen subclasses that each pass on their session with a fixed lowercase name and add no
 * behaviour of their own.
 */
package core

/** A tool of the editor's tool list; each works on the session it is created for. */
abstract class EditorTool(val session: EditSession, val name: String)

/**
 * No class here overrides equals, so two tools of the same name and session are still different
 * objects; only the name string tells the kinds apart.
 */
class AdjustTool(session: EditSession) : EditorTool(session, "adjust")
class ColorTool(session: EditSession) : EditorTool(session, "color")
class FilterTool(session: EditSession) : EditorTool(session, "filter")
class CropTool(session: EditSession) : EditorTool(session, "crop")
class TextTool(session: EditSession) : EditorTool(session, "text")
class DebugTool(session: EditSession) : EditorTool(session, "debug")
class DistortTool(session: EditSession) : EditorTool(session, "distort")
class BlurTool(session: EditSession) : EditorTool(session, "blur")
class ShaderTool(session: EditSession) : EditorTool(session, "shader")
class ScriptTool(session: EditSession) : EditorTool(session, "script")
class MaskTool(session: EditSession) : EditorTool(session, "mask")
class BlendTool(session: EditSession) : EditorTool(session, "blend")
class NoiseTool(session: EditSession) : EditorTool(session, "noise")
class LayerTool(session: EditSession) : EditorTool(session, "layer")
class GradientTool(session: EditSession) : EditorTool(session, "gradient")
class PresetTool(session: EditSession) : EditorTool(session, "preset")
