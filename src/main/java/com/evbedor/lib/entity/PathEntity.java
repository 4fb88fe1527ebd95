package com.evbedor.lib.entity;

import java.util.List;

/**
 * A start point x, y plus a list of further points given as mX, mY; weight is the size of the
 * drawing area the points were taken in, so they can be scaled to another size.
 */
public class PathEntity {
    public static class MoveEntity{
        public float mX, mY;
    }
    public float x, y;
    public float weight;
    public List<MoveEntity> moveEntities;
}
