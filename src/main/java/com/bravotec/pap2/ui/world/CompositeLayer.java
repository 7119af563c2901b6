package com.bravotec.pap2.ui.world;

import java.util.Iterator;
import java.util.List;

import plot.geometry.Bounds2D;
import linalg.Mat3;
import linalg.Vector2;
import linalg.Matrices;

/**
 * Forwards each Layer call to every child in list order. The list is stored as given and not
 * copied, so later changes to it by its owner show up in later calls.
 */
public final class CompositeLayer implements Layer {
    public final List<? extends Layer> layers;

    public CompositeLayer(List<? extends Layer> layers) {
        super();
        this.layers = layers;
        Matrices.identity();
    }

    @Override
    public void initialize() {
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            Layer layer = (Layer)iterator.next();
            layer.initialize();
        }

    }

    @Override
    public Bounds2D getBounds() {
        // Starts as null so that the first child's bounds become the seed and each later child is
        // merged in with union.
        Bounds2D b = null;
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            Layer layer = (Layer)iterator.next();
            if (b == null) {
                b = layer.getBounds();
            } else {
                b = b.union(layer.getBounds());
            }
        }

        // An empty list falls back to the square from (-1,-1) to (1,1), the same default
        // FullSurfaceLayer returns when it has no view bounds.
        if (b == null) {
            b = new Bounds2D(new Vector2(-1.0F, -1.0F), new Vector2(1.0F, 1.0F));
        }

        return b;
    }

    @Override
    public void setTransform(Mat3 transform) {
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            Layer layer = (Layer)iterator.next();
            // Every child receives the same matrix instance.
            layer.setTransform(transform);
        }

    }

    @Override
    public void release() {
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            Layer layer = (Layer)iterator.next();
            layer.release();
        }

    }

    @Override
    public void attachProducer(ProducerThread glProducerThread) {
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            Layer layer = (Layer)iterator.next();
            // Each child gets the same producer thread, one after another.
            layer.attachProducer(glProducerThread);
        }

    }

    @Override
    public void draw() {
        Iterator iterator = this.layers.iterator();

        while(iterator.hasNext()) {
            Layer layer = (Layer)iterator.next();
            layer.draw();
        }

    }
}
