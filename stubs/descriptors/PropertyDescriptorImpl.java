package descriptors;

/**
 * Stands in for kotlin-reflect's PropertyDescriptorImpl under a made-up name: a property's descriptor, with its name.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class PropertyDescriptorImpl implements db.p0_2 {
    public final bc.f_2 name;

    public PropertyDescriptorImpl(bc.f_2 name) {
        this.name = name;
    }

    public bc.f_2 getName() {
        return name;
    }
}
