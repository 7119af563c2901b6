package app.render;

/**
 * Function that maps a shader stage to its declaration under a name scope, as UniformList joins
 * its stages. Kind is the caller's tag.
 */
public final class StageSourceLambda extends na.j_2 implements ma.k_2 {
    public final int kind;
    public final NameScope nameScope;

    public StageSourceLambda(int kind, NameScope nameScope) {
        super(1);
        this.kind = kind;
        this.nameScope = nameScope;
    }

    @Override
    public final Object G(Object stage) {
        return ((ShaderStage) stage).buildSource(this.nameScope);
    }
}
