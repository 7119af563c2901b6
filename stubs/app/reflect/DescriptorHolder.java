package app.reflect;

/**
 * Stands in for a kotlin-reflect element (internal) under a made-up name: descriptorDelegate computes its
 * descriptor (a db.ReflectDescriptor) on demand; get() gives it.
 */
public final class DescriptorHolder {
    public final ma.a_2 descriptorDelegate;

    public DescriptorHolder(ma.a_2 descriptorDelegate) {
        this.descriptorDelegate = descriptorDelegate;
    }
}
