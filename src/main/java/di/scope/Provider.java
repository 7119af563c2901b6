package di.scope;

/**
 * Marker subtype of javax.inject.Provider, implemented by InstanceFactory.
 */
public interface Provider extends javax.inject.Provider {}
