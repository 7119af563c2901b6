/*
 * Log message for deleteShader, chosen by kind: kind 0 is the "Deleting" line, which also lists
 * the shader's program ids, and any other kind is the "Deleted" line without them. The fields are
 * read from the ShaderEntry when describe runs, not when the message is created.
 */
package app.render;

public final class ShaderDeleteLog extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final ShaderEntry shader;

    public ShaderDeleteLog(ShaderEntry shader, int kind) {
        super(0);
        this.kind = kind;
        this.shader = shader;
    }

    public final String describe() {
        int kind = this.kind;
        ShaderEntry shader = this.shader;
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder("~~ Deleting shader id ");
                sb.append(shader.id);
                sb.append(" handle: ");
                sb.append(shader.handle);
                sb.append(" with program ids: label: ");
                // The program id list prints in ArrayList form, such as [3, 5].
                sb.append(shader.programs);
                sb.append(" ");
                sb.append(shader.label);
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("~~ Deleted shader id: ");
                sb2.append(shader.id);
                sb2.append(" handle: ");
                sb2.append(shader.handle);
                sb2.append(" label: ");
                sb2.append(shader.label);
                return sb2.toString();
        }
    }

    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
