package di.scope;

/**
 * Marker subtype of ba.a_2, implemented by InstanceFactory.
 */
public interface Provider extends ba.a_2 {}
