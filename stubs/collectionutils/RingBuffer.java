package collectionutils;

/** Stands in for kotlin.collections.ArrayDeque (final) under a made-up name: a resizable list that add appends to. */
public final class RingBuffer extends java.util.ArrayList<Object> {
}
