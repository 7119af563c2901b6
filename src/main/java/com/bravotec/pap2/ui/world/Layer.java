/*
 * Contract for a GL-drawn layer: setup, bounds, view transform, producer hookup, drawing and
 * release.
 */
package com.bravotec.pap2.ui.world;

import plot.geometry.Bounds2D;
import linalg.Mat3;

public interface Layer {
    void initialize();

    Bounds2D getBounds();

    void setTransform(Mat3 transform);

    void release();

    void attachProducer(ProducerThread glProducerThread);

    void draw();
}
