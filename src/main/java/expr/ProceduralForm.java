/*
 * Immutable pair of a shader program builder and a data type that is ImageType for every instance.
 * Equality, hash and toString all use both fields.
 */
package expr;

import app.effect.ShaderBuilder;

import java.util.Objects;

public final class ProceduralForm {
    public final ShaderBuilder program;
    public final DataType type = ImageType.INSTANCE;

    public ProceduralForm(ShaderBuilder program) {
        this.program = program;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProceduralForm)) {
            return false;
        }
        ProceduralForm other = (ProceduralForm) o;
        if (!Objects.equals(this.program, other.program)) {
            return false;
        }
        if (!Objects.equals(this.type, other.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Because type is the same for every instance, the hash in effect varies only with the
        // program.
        return this.program.hashCode() * 31 + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "ProceduralForm(program=" + this.program + ", type=" + this.type + ")";
    }
}
